/*
 * Item action that opens the sticker detail screen for a tapped category, passing the whole
 * category object as an intent extra.
 */
package app.common;

import android.content.Intent;

import com.calnonia.simoji.MainActivity;
import com.calnonia.simoji.StickerDetailActivity;
import com.calnonia.simoji.model.ResponseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the detail screen for the chosen category.
 */
public final class StickerOpenAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public StickerOpenAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        ResponseModel.Category it = (ResponseModel.Category) obj;
        if (it == null) {
            // A null category fails the parameter check instead of starting the screen.
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        MainActivity mainActivity = this.activity;
        // Any reader of this extra must use the same "STICKER_OBJECT" key; the category object
        // itself is put, not an id.
        Intent intent = new Intent(mainActivity, StickerDetailActivity.class).putExtra("STICKER_OBJECT", it);
        mainActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
