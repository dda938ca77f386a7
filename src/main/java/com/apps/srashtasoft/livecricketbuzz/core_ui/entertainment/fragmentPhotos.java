/*
 * Shows a list of photos fetched from the server and lets the user share one as an image file.
 * onCreateView binds the views, empties PhotosList and starts the request through DPSecurity; the
 * callback copies the returned photos into PhotosList and only then builds the list with an
 * AdapterPhoto. A share click from the adapter checks storage permission, downloads the image off
 * the UI thread into the local image folder, and sends it to other apps through a content URI.
 * Analytics for the page are logged each time the view is created.
 */
package com.apps.srashtasoft.livecricketbuzz.core_ui.entertainment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.livecricketbuzz.Adapter.AdapterPhoto;
import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.Utils.Common;
import com.apps.srashtasoft.livecricketbuzz.Utils.Constant;
import com.apps.srashtasoft.livecricketbuzz.interfaces.onAdapterClick;
import com.apps.srashtasoft.livecricketbuzz.model.modelMatches;
import com.apps.srashtasoft.livecricketbuzz.model.modelPhotos;
import com.apps.srashtasoft.livecricketbuzz.retrofit.DPSecurity;
import com.apps.srashtasoft.livecricketbuzz.retrofit.RetrofitCallbacks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class fragmentPhotos extends Fragment {
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    Bundle bundle;
    View view;
    Activity context;
    /**
     * Backing list for the adapter; filled by the response callback, then passed to AdapterPhoto.
     */
    ArrayList<modelPhotos.Photo> PhotosList = new ArrayList<>();
    @BindView(R.id.xRvPhotos)
    RecyclerView PhotoRecycleView;
    private AdapterPhoto adapterPhoto;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Set true by checkPermission, by the pre-M branch and by a granted result, and set false only
     * by a denied result; the share click reads it right after the check.
     */
    public boolean PERMISSION = false;
    private FirebaseAnalytics firebaseAnalytics;


    public static Fragment newInstance() {
        fragmentPhotos fragment = new fragmentPhotos();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragmentphotos, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        // A fresh list, so a recreated view does not append a second copy of the photos to those
        // of an earlier fetch.
        PhotosList = new ArrayList<>();
        Constant.DISPLAY_ERROR = true;
        // Runs after ButterKnife.bind, since it shows avi straight away; the response arrives
        // later on the callback.
        setdataAdapter();

        // Logs a select_content event with item id 1 and name Photos, then sets the user id to "1"
        // and the PAGE property to Photos.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        bundle = new Bundle();
        int id = 1;
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Photos");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Both values are in milliseconds: a session needs 20 seconds of activity to count, and
        // ends after half a second of inactivity.
        firebaseAnalytics.setMinimumSessionDuration(20000);
        firebaseAnalytics.setSessionTimeoutDuration(500);
        firebaseAnalytics.setUserId(String.valueOf(id));
        firebaseAnalytics.setUserProperty("PAGE", "Photos");

        return view;
    }

    /**
     * Returns at once; the list appears only if the response carries at least one photo.
     */
    private void setdataAdapter() {

        avi.setVisibility(View.VISIBLE);
        RetrofitCallbacks callbacks = new RetrofitCallbacks<modelPhotos>(context) {
            @Override
            public void onResponse(Call<modelPhotos> call, Response<modelPhotos> response) {
                super.onResponse(call, response);
                avi.setVisibility(View.GONE);
                // Each check must pass in turn: a successful 200 response whose success field is
                // the string "true" and whose photo list is not empty. Any other outcome only
                // hides the indicator and leaves the list blank.
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        if (response.body().getSuccess().equals("true")) {
                            if (response.body().getData().getPhotos().size() > 0) {
                                // Appends every returned photo; for three photos, i runs 0, 1, 2,
                                // and the adapter is built once after the loop.
                                for (int i = 0; i < response.body().getData().getPhotos().size(); i++) {
                                    PhotosList.add(response.body().getData().getPhotos().get(i));
                                }
                                setRecyclerView();
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<modelPhotos> call, Throwable t) {
                super.onFailure(call, t);
                // A failed call only hides the indicator; the list stays blank.
                avi.setVisibility(View.GONE);
            }
        };
        new DPSecurity().getPhotos(callbacks);
    }

    /**
     * Creates a new AdapterPhoto over PhotosList each time it runs, wired to the share handler
     * below; the other click callbacks do nothing here.
     */
    void setRecyclerView() {
        PhotoRecycleView.setHasFixedSize(true);
        PhotoRecycleView.setLayoutManager(new LinearLayoutManager(context));
        adapterPhoto = new AdapterPhoto(context, PhotosList, new onAdapterClick() {


            @Override
            public void onMatchCardClick(modelMatches.Matches matches) {

            }

            @Override
            public void onShareClick(final String url) {
                // Updates PERMISSION; when a request dialog has to be shown the flag keeps its old
                // value, so this click shares only if access was already granted.
                isStoragePermissionGranted();
                if (PERMISSION) {
                    // Folder to save into, taken from Common; DownloadFile takes the file name
                    // from the URL.
                    final String filePath = Common.getLocalImagePath(context);
                    // The download runs off the UI thread; the share is sent once it is done.
                    new AsyncTask<Void, Void, String>() {
                        @Override
                        protected String doInBackground(Void... params) {
                            return DownloadFile(url, filePath);
                        }

                        @Override
                        protected void onPostExecute(String path) {
                            // DownloadFile returns an empty string on any exception, so nothing is
                            // shared then.
                            if (path.isEmpty()) {
                                Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("image/jpg");
                            // Other apps can open the file only through the app's content URI.
                            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)));
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.apps.srashtasoft.livecricketbuzz");
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The activity, as the fragment may have left it by now.
                            context.startActivity(shareIntent);
                        }
                    }.execute();
                }
            }

            @Override
            public void onAdshown() {

            }

            @Override
            public void onPlayClick(String url) {

            }

        });
        PhotoRecycleView.setAdapter(adapterPhoto);
    }


    private String DownloadFile(String fileUrl, String directory) {
        InputStream input = null;
        OutputStream output = null;
        try {

            URL url = new URL(fileUrl);
            URLConnection connection = url.openConnection();
            connection.connect();
            connection.getContentLength();

            // download the file
            input = new BufferedInputStream(url.openStream(),
                    8192);

            // Text after the last slash; with no slash, lastIndexOf gives -1 and the whole URL is
            // used.
            String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);

            File directory_path = new File(directory, fileName);
            output = new FileOutputStream(directory_path);

            // read may fill less than the 1024-byte buffer, so only count bytes are written; -1
            // marks the end of the stream.
            byte data[] = new byte[1024];
            int count;
            while ((count = input.read(data)) != -1) {

                // writing data to file
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();
            return directory_path.getAbsolutePath();

        } catch (Exception e) {
        } finally {
            // Closes what an error left open; closing again after success does nothing.
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (Exception e) {
            }
        }
        // Reached only when an exception was caught; callers treat the empty string as failure.
        return "";
    }

    /**
     * Returns nothing; the outcome is left in PERMISSION. Before Android 6.0 (API 23) storage
     * permission is granted at install, so no check is made.
     */
    public void isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkPermission()) {

                PERMISSION = true;

            } else {

                // Only shows the system dialog; the answer comes later, so PERMISSION is not
                // changed here.
                requestPermission();

            }
        } else {

            PERMISSION = true;

        }
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE);

        if (result == PackageManager.PERMISSION_GRANTED) {
            PERMISSION = true;
            return true;
        } else {

            return false;
        }
    }

    private void requestPermission() {

        // Both branches make the same request; no explanation is shown to the user first.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), WRITE_EXTERNAL_STORAGE)) {

            ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

        } else {

            ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

        }
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.e("value", "Permission Granted, Now you can use local drive .");
                    PERMISSION = true;
                } else {

                    Log.e("value", "Permission Denied, You cannot use local drive .");
                    PERMISSION = false;
                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

}
