/*
 * Takes a sticker-list response and a failure flag, and switches the main screen between its list
 * and its no-data message. If the call succeeds with at least one category, it copies the rows
 * into the activity's categories, shuffles them, and connects the RecyclerView, a
 * StickerMainAdapter whose item action is StickerOpenAction, and the search box's
 * SearchTextWatcher. Every other outcome ends in the shared tail, which hides loutMain and shows
 * txtNoDataAvailable. Before that tail, a failed response with a non-blank message first shows
 * that message as a toast.
 */
package app.common;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.adapter.StickerMainAdapter;

import com.calnonia.simoji.MainActivity;
import com.calnonia.simoji.R;
import com.calnonia.simoji.model.ResponseModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the sticker list response: fills the main list on success,
 * otherwise shows the "no data" view.
 */
public final class MainDataHandler extends Lambda implements Function2 {

    public final MainActivity activity;

    public MainDataHandler(MainActivity activity) {
        // Arity 2 matches the two arguments invoke receives: the response body and the failure
        // flag.
        super(2);

        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object flag) {
        ResponseModel body = (ResponseModel) obj;
        // The flag is unboxed directly, so a null second argument throws here.
        boolean isException = (boolean) flag;

        // Example: flag true with message "Server busy" shows that toast and then falls through to
        // the no-data tail; a null body skips the toast.
        if (body == null || isException) {
            if (body != null && !AppUtils.isBlank(body.getMessage())) {
                MainActivity mainActivity = this.activity;
                String message = body.getMessage();
                if (message == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AppUtils.showToast(mainActivity, message, Toast.LENGTH_SHORT);
            }
        } else if (body.getRows() != null) {
            Collection<ResponseModel.Category> categories = body.getRows();
            Boolean hasCategories = categories != null ? !categories.isEmpty() : null;
            if (hasCategories == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Example: three rows show the list; a non-null but empty rows list skips this block
            // and reaches the no-data tail.
            if (hasCategories) {
                LinearLayout loutMain = (LinearLayout) activity.findCachedView(R.id.loutMain);
                Intrinsics.checkNotNullExpressionValue(loutMain, "loutMain");
                loutMain.setVisibility(View.VISIBLE);
                TextView txtNoDataAvailable = (TextView) activity.findCachedView(R.id.txtNoDataAvailable);
                Intrinsics.checkNotNullExpressionValue(txtNoDataAvailable, "txtNoDataAvailable");
                txtNoDataAvailable.setVisibility(View.GONE);

                // Cleared first so that a repeated response replaces the earlier rows instead of
                // appending to them.
                activity.categories.clear();

                List<ResponseModel.Category> categoryList = body.getRows();
                if (categoryList == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                activity.categories.addAll(categoryList);

                MainActivity owner = activity;
                ArrayList<ResponseModel.Category> stickerCategories = owner.categories;
                if (stickerCategories != null && !stickerCategories.isEmpty()) {
                    // Shuffled in place, so each successful load shows the categories in a new
                    // order; this same list object is then given to the adapter.
                    Collections.shuffle(stickerCategories);
                    RecyclerView rvMainStickerList = (RecyclerView) owner.findCachedView(R.id.rvMainStickerList);
                    Intrinsics.checkNotNullExpressionValue(rvMainStickerList, "rvMainStickerList");
                    rvMainStickerList.setLayoutManager(new LinearLayoutManager(owner, RecyclerView.VERTICAL, false));

                    // Stored in the activity's categoryAdapter field before it is attached, so the
                    // field and the RecyclerView hold the same adapter.
                    owner.categoryAdapter = new StickerMainAdapter(owner, stickerCategories, new StickerOpenAction(owner));

                    RecyclerView rvMainStickerList2 = (RecyclerView) owner.findCachedView(R.id.rvMainStickerList);
                    Intrinsics.checkNotNullExpressionValue(rvMainStickerList2, "rvMainStickerList");
                    rvMainStickerList2.setAdapter(owner.categoryAdapter);

                    EditText edtSearch = (EditText) owner.findCachedView(R.id.edtSearch);

                    if (edtSearch != null) {
                        // If edtSearch is missing from the layout this throws, after the list has
                        // already been shown.
                        edtSearch.addTextChangedListener(new SearchTextWatcher(owner));
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                // Returning here skips the no-data tail.
                return Unit.INSTANCE;
            }
        }

        // Shared tail, reached on failure, on a null body, or on null or empty rows.
        LinearLayout linearLayout = (LinearLayout) activity.findCachedView(R.id.loutMain);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "loutMain");
        linearLayout.setVisibility(View.GONE);
        TextView textView = (TextView) activity.findCachedView(R.id.txtNoDataAvailable);
        Intrinsics.checkNotNullExpressionValue(textView, "txtNoDataAvailable");
        textView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
