/*
 * Shows a full-screen overlay window, including over the lock screen, that loops a video whose
 * path comes from shared preferences. It labels the video with the caller's number and a contact
 * name looked up from the phone contacts, and offers buttons to reject, answer or just close the
 * overlay. One shared instance holds the window manager and the inflated view, so onCreate must
 * run before disMissPopuWindow can remove anything, and each button ends by removing the overlay.
 * Answering uses TelecomManager on Android O and later. Older releases try the telephony binder
 * through reflection and, if that throws, a simulated headset-hook key press.
 */
package com.ralveno.ringshow.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;

import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.ITelephony;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.utils.Telephony;
import com.ralveno.ringshow.utils.UIUtils;

import java.io.IOException;
import java.lang.reflect.Method;

public class RingTongActivity {
    /**
     * Shared instance returned by getInstance; it is public, so it can also be read or replaced
     * directly.
     */
    public static RingTongActivity instance;
    private WindowManager windowManager;
    private View view;
    private ImageView iv_off, iv_answer, iv_close;
    private TextView tv_name;

    /**
     * Creates the shared instance on first call; the second null check inside the class lock stops
     * a caller that waited on the lock from creating another.
     */
    public static RingTongActivity getInstance() {
        if (instance == null) {
            synchronized (RingTongActivity.class) {
                if (instance == null) {
                    instance = new RingTongActivity();
                }
            }
        }
        return instance;
    }

    public void onCreate(String tel) {
        windowManager = (WindowManager) UIUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
        // With no stored video path the method returns before inflating or adding a window, so no
        // overlay appears for this call.
        String videoPath = SPUtils.getStringValue("video_ring_url");

        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        this.view = View.inflate(UIUtils.getContext(), R.layout.show_layout, null);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is the overlay type allowed from Android O; earlier releases
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // On Android P and later the window may extend into a display cutout on the short edges,
        // so the video can fill the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // These flags let the window appear over the lock screen and extend past the screen
        // insets; NOT_TOUCH_MODAL passes touches outside the window on to the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        windowManager.addView(this.view, params);
        VideoView videoView = view.findViewById(R.id.video_player);
        videoView.setVideoPath(videoPath);
        // Playback starts only once the media player is prepared, and looping replays the video
        // until the overlay is removed.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true); // 设置为无限循环
                mp.start();
            }
        });
        iv_off = view.findViewById(R.id.iv_off);
        iv_answer = view.findViewById(R.id.iv_answer);
        iv_close = view.findViewById(R.id.iv_close);
        tv_name = view.findViewById(R.id.tv_name);
        String contactNameFromPhoneNum = getContactNameFromPhoneNum(tel);
        tv_name.setText(contactNameFromPhoneNum);
        ((TextView) view.findViewById(R.id.tv_number)).setText(tel);
        // Reject uses TelecomManager.endCall on Android P and later and the Telephony helper
        // otherwise; the overlay is removed afterwards either way.
        iv_off.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TelecomManager manager = (TelecomManager) UIUtils.getContext().getSystemService(Context.TELECOM_SERVICE);
                manager.endCall();
            } else {
                Telephony.endCall(UIUtils.getContext());
            }
            disMissPopuWindow();
        });
        // answerRingingCall can return without answering when the permission is missing, but the
        // overlay is still removed.
        iv_answer.setOnClickListener(v -> {
            answerRingingCall();
            disMissPopuWindow();
        });


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissPopuWindow();
            }
        });

    }


    /**
     * Returns the display name of the first phone row whose number, with spaces removed, contains
     * the trimmed number or is contained in it. For example, a call from "5551234" matches a
     * stored "+1 555 1234" once that becomes "+15551234". Because containment is checked both
     * ways, a short stored number can also match a longer caller number. A null or empty number,
     * or no match, returns the fixed default name.
     */
    public String getContactNameFromPhoneNum(String num) {
        if (num != null) {
            num = num.trim();
        }
        // The null projection and selection read every column of every phone row, and rows are
        // scanned in cursor order until the first match.
        Cursor query = UIUtils.getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        String name = "未知";
        try {
            while (query.moveToNext()) {
                String number = query.getString(query.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                number = remove(number, ' ');
                if (!TextUtils.isEmpty(num) && (number.contains(num) || num.contains(number))) {
                    name = query.getString(query.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    break;
                }
            }
        } finally {
            // Closing the cursor in finally releases it after a match breaks out of the loop or an
            // exception is thrown while reading.
            query.close();
        }
        return name;
    }

    /**
     * Clearing view after removal makes later calls, such as a button tap after another dismissal,
     * do nothing instead of removing a detached view.
     */
    public void disMissPopuWindow() {
        if (view != null && windowManager != null) {
            windowManager.removeView(view);
            view = null;
        }
    }


    /**
     * Copies source without any occurrence of ch; for example, "555 12 34" with ' ' gives
     * "5551234". source must be non-null.
     */
    public String remove(String source, char ch) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c != ch) {
                stringBuffer.append(c);
            }
        }
        return stringBuffer.toString();
    }


    /**
     * On Android O and later the call is accepted through TelecomManager only when
     * ANSWER_PHONE_CALLS is granted.
     */
    public void answerRingingCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TelecomManager manager = (TelecomManager) UIUtils.getContext().getSystemService(Context.TELECOM_SERVICE);
            if (ActivityCompat.checkSelfPermission(UIUtils.getContext(), Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                // TODO: Consider calling
                //    ActivityCompat#requestPermissions
                // here to request the missing permissions, and then overriding
                //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                //                                          int[] grantResults)
                // to handle the case where the user grants the permission. See the documentation
                // for ActivityCompat#requestPermissions for more details.
                return;
            }
            manager.acceptRingingCall();
        } else {
            // Earlier releases fetch the telephony service binder through the hidden
            // ServiceManager.getService by reflection and call answerRingingCall on its ITelephony
            // interface. Any exception falls through to the key-event method.
            try {
                // 获取ServiceManager的class
                Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
                // 获取方法
                Method method = serviceManagerClass.getMethod("getService", String.class);
                // 调用此方法获取远程Binder对象
                IBinder binder = (IBinder) method.invoke(null, Context.TELEPHONY_SERVICE);
                // 转换IBinder对象为AIDL对应的实例对象
                ITelephony iTelephony = ITelephony.Stub.asInterface(binder);
                iTelephony.answerRingingCall();
            } catch (Exception e) {
                e.printStackTrace();
                answerRingingCall_4_1(UIUtils.getContext());
            }
        }
    }

    /**
     * Simulates a press of the headset hook button to answer the ringing call. It first uses the
     * shell input command, and if starting that process throws IOException, it sends ordered
     * MEDIA_BUTTON down and up broadcasts limited to holders of CALL_PRIVILEGED.
     */
    private void answerRingingCall_4_1(final Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // On HTC devices without a wired headset, a headset-plugged broadcast is sent first and
        // the unplugged one in finally, so the state is restored whichever path runs.
        final boolean headSetWorkAround = "HTC".equalsIgnoreCase(Build.MANUFACTURER) && !audioManager.isWiredHeadsetOn();
        if (headSetWorkAround) {
            broadcastHeadsetConnected(true);
        }

        try {

            // exec only starts the process and does not wait for it, so only a failure to start
            // the command reaches the catch.
            Runtime.getRuntime()
                    .exec("input keyevent " +
                            Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK));


        } catch (IOException e) {
            // Runtime.exec(String) had an I/O problem, try to fall back
            String enforcedPerm = "android.permission.CALL_PRIVILEGED";
            Intent btnDown = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                    Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_HEADSETHOOK));
            Intent btnUp = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                    Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_HEADSETHOOK));

            UIUtils.getContext().sendOrderedBroadcast(btnDown, enforcedPerm);
            UIUtils.getContext().sendOrderedBroadcast(btnUp, enforcedPerm);
        } finally {
            if (headSetWorkAround) {
                broadcastHeadsetConnected(false);
            }
        }
    }


    /**
     * Sends ACTION_HEADSET_PLUG with state 1 for connected or 0 for disconnected, only to
     * dynamically registered receivers; any exception is printed and ignored.
     */
    private void broadcastHeadsetConnected(boolean connected) {
        Intent i = new Intent(Intent.ACTION_HEADSET_PLUG);
        i.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        i.putExtra("state", connected ? 1 : 0);
        i.putExtra("name", "mysms");
        try {
            UIUtils.getContext().sendOrderedBroadcast(i, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
