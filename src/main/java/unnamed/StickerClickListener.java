/*
 * Forwards a click on a sticker category item to the adapter's onItemClick callback, with the
 * adapter and category captured when the listener is built.
 */
package unnamed;

import android.view.View;

import app.sticker.adapter.StickerMainAdapter;
import com.calnonia.simoji.model.ResponseModel;

public final class StickerClickListener implements View.OnClickListener {
	public final Object target;
	public final Object argument;
	public final int opcode;

	@Override
	public final void onClick(final View view) {
		// Opcodes 0 and 1 take the same path; any other value makes the click do nothing.
		switch (opcode) {
		case 0: {
			StickerMainAdapter adapter = (StickerMainAdapter) target;
			ResponseModel.Category category = (ResponseModel.Category) argument;
			adapter.onItemClick.invoke(category);
			break;
		}
		case 1: {
			StickerMainAdapter adapter = (StickerMainAdapter) target;
			ResponseModel.Category category = (ResponseModel.Category) argument;
			adapter.onItemClick.invoke(category);
			break;
		}
		}
	}

	public StickerClickListener(final int opcode, final Object target, final Object argument) {
		super();
		this.opcode = opcode;
		this.target = target;
		this.argument = argument;
	}
}
