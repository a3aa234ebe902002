/*
 * Shows one category name, picked from a string array by the type code, in a dark borderless
 * dialog whose one button dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.wifi.welfare.v.R;

/**
 * The garbage-sorting screen's answer: the category of its code (1 other, 2 kitchen, 3 hazardous,
 * 4 recyclable, 5 not recognised). Its button closes it.
 */
public class GarbageResultDialog extends Dialog {
    public final int type;
    public TextView categoryTv;

    public GarbageResultDialog(Context context, int type) {
        super(context, R.style.dialogNoBg_dark_0_9);
        this.type = type;
        setContentView(R.layout.dialog_garbage_result_layout);
        categoryTv = findViewById(R.id.garbage_category_tv);
        // type counts from 1, so type 3 reads the array's third entry. A type outside the array's
        // range throws while the dialog is being built.
        categoryTv.setText(context.getResources().getStringArray(R.array.garbage_categories)[type - 1]);
        findViewById(R.id.garbage_ok_tv).setOnClickListener(v -> dismiss());
    }
}
