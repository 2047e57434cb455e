// Stands in for the B4A runtime class ButtonWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

public class ButtonWrapper extends LabelWrapper {
    @Override
    protected TextView create(Context context) {
        return new Button(context);
    }
}
