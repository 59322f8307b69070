/*
 * Serializes an outgoing value to JSON bytes and wraps them as a Retrofit request body labelled
 * application/json in UTF-8.
 */
package app.json.converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter {
	public final Gson gson;
	public final TypeAdapter<T> adapter;

	@Override
	public Object convert(final Object value) throws IOException {
		final Buffer buffer = new Buffer();
		final OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
		final JsonWriter jsonWriter = new JsonWriter(writer);
		// Null-valued fields are left out of the output instead of being written as null.
		jsonWriter.setSerializeNulls(false);
		adapter.write(jsonWriter, (T) value);
		// Closing flushes the writer chain into the buffer; reading the bytes before this could
		// yield partial or empty content.
		jsonWriter.close();
		final MediaType mediaType = MEDIA_TYPE;
		final ByteString content = buffer.readByteString();
		return RequestBody.create(mediaType, content);
	}

	public static final MediaType MEDIA_TYPE;
	public static final Charset UTF_8;

	static {
		// Built once when the class loads and shared by all instances.
		MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
		final Charset charset = Charset.forName("UTF-8");
		UTF_8 = charset;
	}
	
	public JsonRequestBodyConverter(final Gson gson, final TypeAdapter<T> adapter) {
		super();
		this.gson = gson;
		this.adapter = adapter;
	}
}
