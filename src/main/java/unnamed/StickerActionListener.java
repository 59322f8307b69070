/*
 * Click handler for a sticker detail screen whose opcode picks the action: 0 opens the category
 * URL through a chooser, 1 shares a recommendation text containing that URL through a send
 * chooser. Each step catches and logs its own exceptions, so a failure stops only the current
 * action and never propagates out of onClick.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.calnonia.simoji.R;
import com.calnonia.simoji.StickerDetailActivity;
import com.calnonia.simoji.model.ResponseModel;

public final class StickerActionListener implements View.OnClickListener {
	public final int opcode;
	/**
	 * Must be a StickerDetailActivity; it is typed as Object and cast at each use, so any other
	 * type fails inside the catch blocks.
	 */
	public final Object activity;
	@Override
	public final void onClick(final View view) {
		switch (this.opcode) {
		case 0: {
			try {
				final Object activity = this.activity;

				ResponseModel.Category category = ((StickerDetailActivity) activity).category;
				Uri uri = Uri.parse(category != null ? category.getCategoryUrl() : null);

				Intent chooser = Intent.createChooser(new Intent("android.intent.action.VIEW", uri),
						(CharSequence) "Choose from below");

				try {
					Activity host = ((StickerDetailActivity) this.activity);

					host.startActivity(chooser);

				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 1: {
			Intent intent;
			try {
				intent = new Intent("android.intent.action.SEND");
				intent.setType("text/plain");

			} catch (Exception e) {
				e.printStackTrace();
				// Without an intent there is nothing to fill or send, so the action stops here.
				break;
			}

			try {
				StringBuilder builder = new StringBuilder();
				Resources resources = ((StickerDetailActivity) this.activity).getResources();
				String subject = resources.getString(R.string.app_name);
				intent.putExtra("android.intent.extra.SUBJECT", subject);

				builder.append("\nLet me recommend you this stickers from simoji\n\n");
				ResponseModel.Category category = ((StickerDetailActivity) this.activity).category;
				String categoryUrl = category != null ? category.getCategoryUrl() : null;
				// sharing requires a category URL
				if (categoryUrl == null) {
					// Throwing here lands in the catch below, which logs and ends the action, so
					// no share starts without a URL.
					throw new NullPointerException();
				}
				builder.append(categoryUrl);
				String text = builder.toString();

				intent.putExtra("android.intent.extra.TEXT", text);

			} catch (Exception e) {
				e.printStackTrace();
				break;
			}

			try {
				Activity host = ((StickerDetailActivity) this.activity);
				host.startActivity(Intent.createChooser(intent, (CharSequence) "choose one"));

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		}
	}

	public StickerActionListener(final int opcode, final Object activity) {
		super();
		this.opcode = opcode;
		this.activity = activity;
	}
}
