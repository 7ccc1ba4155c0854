package com.ralveno.ringshow.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralveno.ringshow.event.DownEvent;
import com.ralveno.ringshow.interfaces.OnDownListener;
import com.ralveno.ringshow.interfaces.UnZipListener;
import com.ralveno.ringshow.manager.FileManager;
import com.ralveno.ringshow.utils.UIUtils;
import com.ralveno.ringshow.utils.ZipUtils;

import org.greenrobot.eventbus.EventBus;

public class SourceDownService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Downloads object "tp/<fileName>" and unzips it into the source path plus id. A missing "id"
     * extra gives the folder name "-1". The service stops itself once unzip completes, or with a
     * toast once the download or unzip fails.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed brings a null intent: nothing to fetch.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        final String fileName = intent.getStringExtra("fileName");
        final String id = String.valueOf(intent.getIntExtra("id", -1));
        OssService.getInstance().starDownSource(String.format("tp/%s", fileName), fileName, new OnDownListener() {
            @Override
            public void onComplete(final String path, String fileName) {
                // Progress is posted as 1.0 before unzipping starts; the done event carrying the
                // zip path follows only after unzip.
                EventBus.getDefault().post(new DownEvent(1.0f, false));
                ZipUtils.getInstance().UnZipFolder(path, FileManager.getInstance().getSourcePath() + id, new UnZipListener() {
                    @Override
                    public void onComplete() {
                        EventBus.getDefault().post(new DownEvent(true, path));
                        SourceDownService.this.stopSelf();
                    }

                    @Override
                    public void onError(String msg) {
                        UIUtils.showToast("制作失败，换个模板试试");
                        SourceDownService.this.stopSelf();
                    }
                });
            }

            @Override
            public void onError(String msg) {
                UIUtils.showToast("制作失败，换个模板试试");
                SourceDownService.this.stopSelf();
            }

            @Override
            public void inProgress(float progress, long total, int proId) {
                EventBus.getDefault().post(new DownEvent(progress, false));
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }
}
