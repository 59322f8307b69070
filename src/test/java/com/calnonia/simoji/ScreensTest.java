/*
 * Drives each screen through its lifecycle against the local server and checks visible results.
 * These results include the screen started next, dialog and toast texts, list rows, image loading,
 * intents handed to other apps, ad log lines and exit logging. Network callbacks arrive through
 * the main looper, so nearly every check waits with waitFor. The helpers at the end find rows and
 * titles, fetch a category by name to open the detail screen, and simulate a device where only a
 * browser can open the store page.
 */
package com.calnonia.simoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.simoji.model.ResponseModel;
import com.google.firebase.iid.FirebaseInstanceId;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.AppUtils;
import network.ApiClient;
import network.ApiService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTestBase {
    /**
     * This is the web fallback the tests expect when no app handles the market intent.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.calnonia.simoji";

    @Test
    public void launcherSplashOpensMainScreenWhenNoUpdateIsForced() throws Exception {
        // Using the manifest's launch intent also confirms that the splash is the launcher screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calnonia.simoji");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forcedUpdateShowsServerMessageAndStoreButtonFallsBackToWeb() throws Exception {
        // A minimum of "2.0" is above the app's version, which the dialog shows as 1.0, so the
        // update is forced.
        server.minimumVersion = "2.0";
        Dialog dialog = updateDialog(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals("Update application", text(dialog, R.id.txtTitle));
        assertEquals(server.updateMessage, text(dialog, R.id.txtMessage));
        assertEquals("Current Version : (1.0)", text(dialog, R.id.txtCurrentVersion));
        dialog.findViewById(R.id.btnUpdate).performClick();
        // The store intent is read from the application rather than from the splash.
        assertEquals("market://details?id=com.calnonia.simoji", started().getDataString());
        assertFalse(dialog.isShowing());

        // The first dialog closed on the click, so a fresh splash is needed for the fallback case.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog secondDialog = updateDialog(second);
        // Browser-only resolution is set up after the dialog shows and before the click, so the
        // market intent cannot resolve and the web page opens instead.
        onlyBrowserInstalled();
        secondDialog.findViewById(R.id.btnUpdate).performClick();
        assertEquals(STORE_PAGE, shadowOf(second).getNextStartedActivity().getDataString());
    }

    @Test
    public void blankUpdateMessageShowsOwnTextAndBackClosesTheScreen() throws Exception {
        // "1.1" still exceeds 1.0, so the dialog appears. The blank message " " makes the app show
        // its own string instead.
        server.minimumVersion = "1.1";
        server.updateMessage = " ";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = updateDialog(splash);
        assertEquals(splash.getString(R.string.version_Error_Msg), text(dialog, R.id.txtMessage));
        // A back key sent to the dialog must both close it and finish the splash.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineStartToastsAndSendsNoRequest() {
        // Every network is marked disconnected, so both screens take their offline path.
        for (NetworkInfo network : RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        for (Class<? extends Activity> screen : List.of(SplashActivity.class, MainActivity.class)) {
            // Toasts are reset so the check reads only this screen's toast.
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Msg_Error_Internet), ShadowToast.getTextOfLatestToast());
            // No dialog at all means the loading dialog never opened.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void deviceTokenReplacesThePlaceholderAndIsSentAsUdid() throws Exception {
        // An empty code makes the splash replace it with the device token. The main screen then
        // sends that token and receives all three rows.
        AppUtils.placeholderCode = "";
        Robolectric.buildActivity(SplashActivity.class).setup();
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        waitFor(() -> token.equals(AppUtils.placeholderCode));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> rows(main).size() == 3);
    }

    @Test
    public void mainScreenShowsTheShuffledCategoriesWithLoadedStickerStrips() throws Exception {
        // The server shuffles rows, so each row is checked against main.categories at the same
        // index, and titles are compared only after sorting.
        MainActivity main = mainScreen();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        List<View> rows = rows(main);
        for (int i = 0; i < 3; i++) {
            ResponseModel.Category category = main.categories.get(i);
            int count = category.getStickers().size();
            assertEquals(category.getCategoryName(), text(rows.get(i), R.id.txtTitle));
            // For example, Cats with two stickers reads "Cats - (2 stickers)".
            assertEquals(category.getCategoryName() + " - (" + count + " stickers)", text(rows.get(i), R.id.txtSubTitle));
            assertEquals(count, ((ViewGroup) rows.get(i).findViewById(R.id.rvSubStickerList)).getChildCount());
        }
        waitFor(() -> imagesLoaded(main.findViewById(R.id.rvMainStickerList)));
        assertEquals(List.of("Birds", "Cats", "Dogs"), titles(main).stream().sorted().toList());
    }

    @Test
    public void serverRefusalToastsItsMessageAndShowsNoData() throws Exception {
        // The main screen is built directly, so no token replaces the empty code and the server
        // refuses the request with a message.
        AppUtils.placeholderCode = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.txtNoDataAvailable).getVisibility() == View.VISIBLE);
        assertEquals("The device id is missing.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.loutMain).getVisibility());
    }

    @Test
    public void httpFailureToastsTheStatusAndShowsNoData() throws Exception {
        // Prefixing "/missing/" makes sticker_list return 404, and the toast shows its reason. The
        // code is set to "device" so that the only failure comes from HTTP.
        ApiClient.Companion.setBaseUrl("http://127.0.0.1:" + server.port() + "/missing/");
        AppUtils.placeholderCode = "device";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.txtNoDataAvailable).getVisibility() == View.VISIBLE);
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchMatchesNamesIgnoringCaseShowsAllOnNoMatchAndWidensOnDelete() throws Exception {
        MainActivity main = mainScreen();
        EditText search = main.findViewById(R.id.edtSearch);
        // "aT" matches only Cats, regardless of case. "aTx" matches nothing, so all three show.
        // Going back to "aT" narrows to Cats again.
        search.setText("aT");
        waitFor(() -> titles(main).equals(List.of("Cats")));
        search.setText("aTx");
        waitFor(() -> titles(main).size() == 3);
        search.setText("aT");
        waitFor(() -> titles(main).equals(List.of("Cats")));
        // "d" matches Birds and Dogs. Replacing the first character gives "a", which matches only
        // Cats.
        search.setText("d");
        waitFor(() -> titles(main).stream().sorted().toList().equals(List.of("Birds", "Dogs")));
        search.getText().replace(0, 1, "a");
        waitFor(() -> titles(main).equals(List.of("Cats")));
        // Calling the filter directly with an empty string restores all three rows.
        main.categoryAdapter.getFilter().filter("");
        waitFor(() -> titles(main).size() == 3);
    }

    @Test
    public void rowTitleAndInstallAreaOpenTheCategory() throws Exception {
        MainActivity main = mainScreen();
        // Both the title area and the install area of the same row must open the detail screen
        // with that row's category.
        for (int id : new int[] {R.id.loutTitle, R.id.loutInstall}) {
            rows(main).get(1).findViewById(id).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(StickerDetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(main.categories.get(1), intent.getSerializableExtra("STICKER_OBJECT"));
        }
    }

    @Test
    public void detailShowsTitleCountAndAGridOfLoadedStickers() throws Exception {
        // Dogs has four stickers. The grid shows two children, and the first holds three, which is
        // consistent with rows of three (3 + 1).
        StickerDetailActivity detail = detailScreen("Dogs");
        assertEquals("Dogs", text(detail.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals("Dogs - (4 stickers)", text(detail.getWindow().getDecorView(), R.id.txtSubTitle));
        ViewGroup grid = detail.findViewById(R.id.rvStickerDetailList);
        waitFor(() -> grid.getChildCount() == 2 && imagesLoaded(grid));
        assertEquals(3, ((ViewGroup) grid.getChildAt(0)).getChildCount());
    }

    @Test
    public void tappedStickerOpensAPreviewThatCloses() throws Exception {
        StickerDetailActivity detail = detailScreen("Cats");
        ViewGroup grid = detail.findViewById(R.id.rvStickerDetailList);
        // Cats has two stickers, which fit in one grid child.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.imgSticker).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        waitFor(() -> imagesLoaded(preview.getWindow().getDecorView()));
        preview.findViewById(R.id.imgClose).performClick();
        assertFalse(preview.isShowing());
    }

    @Test
    public void installOpensTheCategoryUrlAndShareSendsItAsText() throws Exception {
        StickerDetailActivity detail = detailScreen("Cats");
        detail.findViewById(R.id.loutInstallPack).performClick();
        // The started intent wraps the real one in EXTRA_INTENT, so the view intent is read from
        // inside it.
        Intent view = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://stickers.example/cats", view.getDataString());
        detail.findViewById(R.id.loutSharePack).performClick();
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Stickers", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // (?s) lets ".*" span line breaks in the text between the greeting and the URL.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("(?s)\nLet me recommend you this stickers from .*\n\nhttps://stickers.example/cats"));
    }

    @Test
    public void categoryWithoutUrlStartsNothing() throws Exception {
        // Birds has no URL, so neither install nor share may start anything.
        StickerDetailActivity detail = detailScreen("Birds");
        detail.findViewById(R.id.loutInstallPack).performClick();
        detail.findViewById(R.id.loutSharePack).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void bannerLoadsOnMainAndInterstitialShowsOnDetailOnceLoaded() throws Exception {
        mainScreen();
        StickerDetailActivity detail = detailScreen("Cats");
        // Idling delivers the pending ad callbacks before the "Ads" log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logs = ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).toList();
        assertTrue(logs.contains("banner loaded"));
        assertTrue(logs.contains("interstitial shown"));
        // After the interstitial is shown, it must no longer report itself as loaded.
        assertFalse(detail.interstitialAd.isLoaded());
    }

    @Test
    public void rateUsOpensTheStoreOrItsWebPageOrCancels() throws Exception {
        // On both screens, the positive button opens the market intent. The negative button closes
        // the dialog and starts nothing.
        for (Activity screen : new Activity[] {mainScreen(), detailScreen("Cats")}) {
            screen.findViewById(R.id.imgRateus).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("market://details?id=com.calnonia.simoji", shadowOf(screen).getNextStartedActivity().getDataString());
            screen.findViewById(R.id.imgRateus).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Rate Us", shadowOf(dialog).getTitle());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // A fresh main screen with only a browser checks the web-page fallback for Rate Us.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        onlyBrowserInstalled();
        main.findViewById(R.id.imgRateus).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE_PAGE, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only toasts. Waiting 2001 ms lets the two-second window lapse, so
        // the next press toasts again instead of leaving. The third press falls within the window
        // and finishes the screen, logging one exit.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_msg), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("ExitHandler").size() == 1);
    }

    @Test
    public void backOrBackArrowClosesTheDetailScreen() throws Exception {
        // Back on one detail screen and the back arrow on another each log one exit, which gives
        // two in total.
        detailScreen("Cats").onBackPressed();
        StickerDetailActivity detail = detailScreen("Cats");
        detail.findViewById(R.id.imgBack).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(2, ShadowLog.getLogsForTag("ExitHandler").size());
    }

    private MainActivity mainScreen() throws Exception {
        // Sets a non-empty device code so the request succeeds, then waits until all three rows
        // are laid out.
        AppUtils.placeholderCode = "device";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> rows(main).size() == 3);
        return main;
    }

    private StickerDetailActivity detailScreen(String name) throws Exception {
        // Fetches the categories synchronously with the same code as mainScreen and opens the
        // detail screen for the one named. An unknown name fails with an AssertionError.
        for (ResponseModel.Category category : ApiClient.Companion.getClient().create(ApiService.class).checkUpdate("device").execute().body().getRows()) {
            if (category.getCategoryName().equals(name)) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerDetailActivity.class).putExtra("STICKER_OBJECT", category);
                return Robolectric.buildActivity(StickerDetailActivity.class, intent).setup().get();
            }
        }
        throw new AssertionError(name);
    }

    private static Dialog updateDialog(SplashActivity splash) throws Exception {
        // Waits past the loading ProgressDialog until a different dialog, the update dialog, is
        // the latest one. The next assertion confirms the splash did not move on.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        return ShadowDialog.getLatestDialog();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** No store app: only a browser handles the web store page. */
    private static void onlyBrowserInstalled() {
        // With checkActivities on, starting an intent that nothing resolves throws instead of
        // being recorded. This stops the market intent from succeeding.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
    }

    private static List<View> rows(MainActivity main) {
        ViewGroup list = main.findViewById(R.id.rvMainStickerList);
        List<View> rows = new ArrayList<>();
        // A list that has not been inflated yet gives an empty result rather than throwing.
        for (int i = 0; list != null && i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static List<String> titles(MainActivity main) {
        return rows(main).stream().map(row -> text(row, R.id.txtTitle)).toList();
    }

    private static String text(Object parent, int id) {
        // Accepts either a Dialog or a View as the parent. Any other object fails the cast.
        View view = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** True when every sticker image under the view has its picture and no progress bar shows. */
    private static boolean imagesLoaded(View view) {
        // A sticker image counts as loaded once it has a drawable. A progress bar counts only when
        // GONE. Any other view is loaded when all its children are, so a plain leaf counts as
        // loaded.
        if (view instanceof ImageView && view.getId() == R.id.imgSticker) return ((ImageView) view).getDrawable() != null;
        if (view.getId() == R.id.progressBar) return view.getVisibility() == View.GONE;
        boolean loaded = true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            loaded &= imagesLoaded(((ViewGroup) view).getChildAt(i));
        }
        return loaded;
    }
}
