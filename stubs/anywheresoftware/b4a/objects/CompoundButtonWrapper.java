// Stands in for the B4A runtime class CompoundButtonWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends LabelWrapper {
        @Override
        protected TextView create(Context context) {
            return new CheckBox(context);
        }

        public boolean getChecked() {
            return ((CheckBox) getObject()).isChecked();
        }

        public void setChecked(boolean checked) {
            ((CheckBox) getObject()).setChecked(checked);
        }
    }
}
