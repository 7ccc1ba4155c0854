/*
 * Checks runtime permissions and asks only for the ones still missing. requestPermissionsResult
 * filters out the granted permissions and hands the rest to a PermissionFragment. The fragment
 * sends the request in onCreate, then removes itself when the answer comes back. Depending on that
 * answer it calls exactly one of the listener's two methods.
 */
package com.ralveno.ringshow.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions. Already granted: the listener is called at once; else a headless fragment
 * asks and receives the answer, so the activities need not forward onRequestPermissionsResult.
 */
public class MPermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissionsResult(Activity activity, OnPermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        // The activity must be a FragmentActivity, or the cast below throws a ClassCastException.
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        // Only missing permissions are requested; e.g. asking for camera and storage with camera
        // already granted requests storage alone.
        fragment.permissions = missing.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    public static class PermissionFragment extends Fragment {
        OnPermissionListener listener;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are set by requestPermissionsResult, not saved in a Bundle, so a fragment
            // restored by the system arrives with both null.
            if (listener == null) {
                // Recreated after a process restart: the listener is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Starts false for an empty result, as when the request is cancelled, so that case
            // reports denied; otherwise a single refused permission makes the whole request
            // denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment has served its single request, so it removes itself before calling the
            // listener.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied();
            }
        }
    }
}
