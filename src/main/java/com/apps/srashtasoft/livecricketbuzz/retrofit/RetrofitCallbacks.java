/*
 * Base Retrofit callback that subclasses extend: onResponse does nothing, so success handling
 * lives in overrides, while onFailure turns network errors into toasts. Subclasses call
 * super.onFailure to reuse this handling.
 */
package com.apps.srashtasoft.livecricketbuzz.retrofit;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitCallbacks<T> implements Callback<T> {
    /**
     * Used for building toasts and reading the colour resource, so it must still be valid when a
     * failure arrives.
     */
    final Context context;
    public RetrofitCallbacks(Context context) {
        this.context = context;
    }


    @Override
    public void onResponse(Call<T> call, Response<T> response) {

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if(t!=null){
            // Host-lookup failures, typically no connectivity, get a styled toast near the top of
            // the screen; any other failure shows a generic toast only when Constant.DISPLAY_ERROR
            // is true.
            if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {

                Toast toast = Toast.makeText(context,"Please check your internet connection.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 100);
                View view = toast.getView();
                TextView text = view.findViewById(android.R.id.message);
                text.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                text.setPadding(20,2,20,2);
                view.setBackgroundResource(R.drawable.custom_rectangle);
                // setClipToOutline exists only from API 21, so older devices keep the unclipped
                // background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    view.setClipToOutline(true);
                }
                toast.show();
            } else if (Constant.DISPLAY_ERROR) {
                Toast.makeText(context,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
