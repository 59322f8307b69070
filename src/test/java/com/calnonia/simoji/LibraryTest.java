/*
 * Checks, against the running server, that the JSON converters write and read bodies correctly. It
 * also checks that a parcelled result receiver still delivers a binder transaction to send.
 * Finally, it checks that the row click listener forwards a category to the adapter's callback.
 */
package com.calnonia.simoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.calnonia.simoji.model.ResponseModel;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sticker.adapter.StickerMainAdapter;
import kotlin.Unit;
import network.ApiClient;
import network.ApiService;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import resultreceiver.ResultReceiver;
import retrofit2.Converter;
import retrofit2.Retrofit;
import unnamed.StickerClickListener;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LibraryTest extends AppTestBase {
    /**
     * Empty annotation arrays make the converter lookups choose by type alone.
     */
    static final Annotation[] NONE = new Annotation[0];

    @Test
    public void versionCheckRoundTripsThroughTheJsonConverters() throws Exception {
        Map<String, String> posted = Map.of("version", "0.9", "deviceType", "Android");
        // execute runs synchronously on the test thread, so no main-looper idling is needed.
        ResponseModel body = ApiClient.Companion.getClient().create(ApiService.class).checkVersion(posted).execute().body();
        assertEquals("1", body.getStatus());
        assertEquals("1", body.getPayload().getForceUpdate());
        assertEquals(server.updateMessage, body.getPayload().getUpdateMessage());
    }

    @Test
    public void requestBodiesAreUtf8JsonWithoutNulls() throws Exception {
        Map<String, String> values = new HashMap<>();
        values.put("name", "Café");
        // The null entry must not reach the JSON. The expected output contains only "name".
        values.put("empty", null);
        RequestBody request = requestConverter().convert(values);
        // Lower-casing accepts either "UTF-8" or "utf-8" in the header.
        assertEquals("application/json; charset=utf-8", request.contentType().toString().toLowerCase());
        Buffer buffer = new Buffer();
        request.writeTo(buffer);
        // "Café" has a non-ASCII letter, so this checks that the bytes really are UTF-8.
        assertEquals("{\"name\":\"Café\"}", buffer.readString(StandardCharsets.UTF_8));
    }

    @Test
    public void responsesReadTheNamedCharsetAndRefuseTrailingData() throws Exception {
        Converter<ResponseBody, ResponseModel> converter = ApiClient.Companion.getClient().responseBodyConverter(ResponseModel.class, NONE);
        // Java's UTF_16 encoder writes a byte-order mark and two bytes per character. Decoding
        // these bytes as UTF-8 would not yield "Grüße", so the converter must use the charset
        // named in the media type.
        byte[] utf16 = "{\"message\":\"Grüße\"}".getBytes(StandardCharsets.UTF_16);
        assertEquals("Grüße", converter.convert(ResponseBody.create(MediaType.get("application/json; charset=UTF-16"), utf16)).getMessage());
        // A complete object followed by "{}" must be rejected with an IOException rather than
        // returning the first object.
        ResponseBody trailing = ResponseBody.create(MediaType.get("application/json"), "{\"status\":\"1\"} {}");
        assertThrows(java.io.IOException.class, () -> converter.convert(trailing));
    }

    @SuppressWarnings("unchecked")
    private static Converter<Object, RequestBody> requestConverter() {
        Retrofit retrofit = ApiClient.Companion.getClient();
        return (Converter<Object, RequestBody>) retrofit.requestBodyConverter(Map.class, NONE, NONE);
    }

    @Test
    public void versionPacksItsPartsAndOrdersByThem() {
        assertEquals(66376, m.b.f.b);
        assertEquals("1.3.72", m.b.f.toString());
        assertTrue(new m.b(1, 4, 0).compareTo(m.b.f) > 0);
        assertEquals(new m.b(1, 3, 72), m.b.f);
        assertEquals(m.b.f.hashCode(), new m.b(1, 3, 72).hashCode());
        assertThrows(IllegalArgumentException.class, () -> new m.b(1, 256, 0));
        assertThrows(IllegalArgumentException.class, () -> new m.b(-1, 0, 0));
        assertThrows(NullPointerException.class, () -> m.b.f.compareTo(null));
    }

    @Test
    public void pairsAndFailuresCompareByTheirParts() {
        assertEquals(new m.d<>("a", 1), new m.d<>("a", 1));
        assertEquals(new m.d<>("a", 1).hashCode(), new m.d<>("a", 1).hashCode());
        assertNotEquals(new m.d<>("a", 1), new m.d<>(1, "a"));
        assertEquals(0, new m.d<>(null, null).hashCode());
        Exception cause = new Exception("x");
        assertEquals(new m.e(cause), new m.e(cause));
        assertEquals(cause.hashCode(), new m.e(cause).hashCode());
        assertNotEquals(new m.e(cause), new m.e(new Exception("x")));
    }

    @Test
    public void lazyComputesOnceAndRetriesAfterAThrow() {
        int[] calls = {0};
        m.f<String> lazy = new m.f<>(() -> {
            if (++calls[0] == 1) throw new IllegalStateException("first");
            return "value";
        }, null, 0);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertThrows(IllegalStateException.class, lazy::getValue);
        assertFalse(lazy.isInitialized());
        assertEquals("value", lazy.getValue());
        assertEquals("value", lazy.getValue());
        assertEquals(2, calls[0]);
        assertTrue(lazy.isInitialized());
    }

    @Test
    public void parcelledResultReceiverDeliversTransactionOneToSend() throws Exception {
        List<Object> sent = new ArrayList<>();
        // A parcel holding only a null binder lets the receiver be built with no binder. The
        // assertNull below confirms that its receiver field starts empty.
        Parcel noBinder = Parcel.obtain();
        noBinder.writeStrongBinder(null);
        noBinder.setDataPosition(0);
        ResultReceiver original = new ResultReceiver(noBinder) {
            @Override
            public void send(int resultCode, Bundle resultData) {
                sent.add(resultCode);
                sent.add(resultData.getString("key"));
            }
        };
        assertNull(original.receiver);
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        // assertSame requires the copy read back from the parcel to hold the identical object the
        // original holds after writing itself.
        assertSame(original.receiver, copy.receiver);

        Bundle bundle = new Bundle();
        bundle.putString("key", "done");
        Parcel data = Parcel.obtain();
        // The transaction data follows this layout: interface token, result code 7, then 1 to say
        // a bundle follows, then the bundle.
        data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
        data.writeInt(7);
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.setDataPosition(0);
        // Transaction code 1 must end in the original's send override, which records 7 and "done".
        assertTrue(copy.receiver.asBinder().transact(1, data, null, 0));
        assertEquals(List.of(7, "done"), sent);
    }

    @Test
    public void rowClickForwarderHandsTheCategoryToTheAdapter() {
        // The activity is only created, with no lifecycle run, because it serves only as the
        // context for the adapter and the view.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        ResponseModel.Category category = new Gson().fromJson("{'category_name':'Cats'}", ResponseModel.Category.class);
        List<ResponseModel.Category> clicked = new ArrayList<>();
        StickerMainAdapter adapter = new StickerMainAdapter(activity, new ArrayList<>(List.of(category)), item -> {
            clicked.add(item);
            return Unit.INSTANCE;
        });
        View view = new View(activity);
        // Each code gets its own listener and click. The two-entry list asserted below shows that
        // exactly two of the three codes reach the adapter callback, without fixing which two.
        for (int opcode : new int[] {0, 1, 2}) {
            view.setOnClickListener(new StickerClickListener(opcode, adapter, category));
            view.performClick();
        }
        assertEquals(List.of(category, category), clicked);
    }
}
