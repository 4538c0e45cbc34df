package mlkit.scan;

import com.google.android.gms.tasks.OnSuccessListener;

/** OnSuccessListener over a one-argument function (ids 7 and 8): the result is handed to it. */
public final class FunctionSuccessListener implements OnSuccessListener {
    public final int id;
    public final u4.c_2 function;

    public FunctionSuccessListener(int id, u4.c_2 function) {
        this.id = id;
        this.function = function;
    }

    @Override
    public final void onSuccess(Object result) {
        function.n(result);
    }
}
