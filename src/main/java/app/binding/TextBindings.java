package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import java.util.function.Supplier;

/**
 * The text parts of two-way bound fields: a value shown in a field, and the field's edits written
 * back to the view model's LiveData.
 */
final class TextBindings {

    private TextBindings() {}

    /** Shows value (null as empty) unless the field already holds it, so the cursor stays put. */
    static void setText(TextView view, CharSequence value) {
        CharSequence text = value == null ? "" : value;
        if (!text.toString().equals(view.getText().toString())) {
            view.setText(text);
        }
    }

    /** Each edit of view sets the text on the LiveData target gives, while there is one. */
    static void watch(TextView view, Supplier<MutableLiveData<String>> target) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                MutableLiveData<String> liveData = target.get();
                if (liveData != null && !s.toString().equals(liveData.getValue())) {
                    liveData.setValue(s.toString());
                }
            }
        });
    }
}
