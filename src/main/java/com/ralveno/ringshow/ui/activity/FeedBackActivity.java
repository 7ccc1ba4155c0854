/*
 * Collects a feedback text, a contact phone number, a category from a radio group and at most one
 * screenshot, then sends them through DataRepository.postFeedback. The radio group and the image
 * picker only record state in the feedbackType and image fields. The confirm button reads both
 * fields when it is tapped, so an upload that has not finished yet is not included. The picked
 * image is uploaded through OssService right away, and its URL is kept for the later submit. On
 * confirm the checks run in order: content first, then whether a phone was entered, then the phone
 * format.
 */
package com.ralveno.ringshow.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ralveno.common.api.HostSetting;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.entity.ResponseEntity;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.PhoneNumberCheck;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.databinding.FeedbackDataBinding;
import com.ralveno.ringshow.model.FeedBackModel;
import com.ralveno.ringshow.service.OssService;
import com.ralveno.ringshow.ui.widget.MyRadioGroup;
import com.ralveno.ringshow.utils.ImagePickerPresenter;
import com.ralveno.ringshow.utils.StatueBarUtils;
import com.ralveno.ringshow.utils.UIUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class FeedBackActivity extends BaseLoadDataActivity {
    private FeedbackDataBinding feedbackDataBinding;
    private FeedBackModel feedBackModel;
    /**
     * Holds the code from getFeedbackType. It stays at Java's default 0 until a radio button is
     * checked, so a submit with no category chosen sends 0.
     */
    private int feedbackType;
    /**
     * URL of the uploaded screenshot, set in the upload's onNext. It stays null when no image was
     * picked, the upload failed or it has not finished, and that null is what goes to
     * postFeedback.
     */
    private String image;
    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(this,false,false);
        feedbackDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_feedback);
        feedBackModel = new FeedBackModel(getApplication());
        feedbackDataBinding.setVm(feedBackModel);
        feedbackDataBinding.tlToolbar.setNavigationOnClickListener(v->finish());
        feedbackDataBinding.rgType.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Maps the checked view id to the numeric type sent with the feedback; for
                // example, checking rb_vip stores 3.
                feedbackType = getFeedbackType(checkedId);

            }
        });
        feedbackDataBinding.tvConfirm.setOnClickListener(v->{
            String content = feedbackDataBinding.etFeedbackContent.getText().toString();
            String phone = feedbackDataBinding.etPhone.getText().toString();
            if(TextUtils.isEmpty(content)){
                UIUtils.showToast("您还未输入反馈建议");
                return;
            }
            if(TextUtils.isEmpty(phone)){
                UIUtils.showToast("您还未输入手机号码！");
                return;
            }
            // getPhoneType returns -1 for a number it does not accept; any other value lets the
            // submit go ahead.
            if(PhoneNumberCheck.getInstance().getPhoneType(phone)==-1){
                UIUtils.showToast("您输入的手机号码不正确！");
                return;
            }
            // The request is started from the I/O executor thread, not the main thread. No
            // scheduler is chosen here, so the observer callbacks run on whatever thread the
            // returned observable emits on.
            Executors.ioExecutor().execute(()->{
               // The phone sent here is the one from the etPhone field validated above.
               DataRepository.getInstance().postFeedback(content,getAppVersionName(),feedbackType,phone,image)
               .subscribe(new DisposableObserver<ResponseEntity>() {
                   @Override
                   public void onNext(ResponseEntity responseEntity) {
                       // Only success closes the screen; on error the activity stays open with the
                       // typed input kept, so the user can submit again.
                       UIUtils.showToast("提交成功");
                        finish();
                   }

                   @Override
                   public void onError(Throwable e) {
                            UIUtils.showToast("提交失败");
                   }

                   @Override
                   public void onComplete() {

                   }
               });
            });

        });
        feedbackDataBinding.etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 200; for example, 37 characters displays
                // "37/200". This listener only updates the counter and does not cut the text.
                feedbackDataBinding.tvFeedbackLength.setText(String.format("%d/200",editable.length()));
            }
        });
        feedbackDataBinding.rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFeedBackImg();
            }
        });
    }
    /**
     * Opens a picker in a four-column grid that allows one JPEG image and excludes GIFs, and
     * starts uploading the chosen file as soon as the pick completes.
     */
    private void addFeedBackImg() {
        ImagePicker
                .withMulti(new ImagePickerPresenter(1))
                .setColumnCount(4)
                .setMaxCount(1)
                .mimeTypes(MimeType.JPEG)
                .filterMimeTypes(MimeType.GIF)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Only the first item is read, which matches setMaxCount(1).
                        OssService.getInstance().uploadImage(items.get(0).getPath(),null)
                                .subscribe(new DisposableObserver<Object>() {
                                    @Override
                                    public void onNext(Object o) {
                                        // The emitted value is appended to the media host base
                                        // URL. A later pick overwrites the earlier URL, so only
                                        // the latest uploaded image is sent.
                                        image =HostSetting.url("http://media.example/")+o;

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        UIUtils.showToast("图片上传失败");
                                    }
                                });
                    }

                });
    }

    /**
     * Reads versionName from this app's own PackageInfo. If the lookup throws
     * NameNotFoundException, it returns the initial empty string.
     */
    public  String getAppVersionName() {
        String versionName = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * Turns a radio button id into a feedback type from 1 (rb_function) up to 5 (rb_other); any
     * other id gives -1.
     */
    public int getFeedbackType(int typeId){
        int num=-1;
        switch (typeId){
            case R.id.rb_other:
                num=5;
                break;
            case R.id.rb_product:
                num=4;
                break;
            case R.id.rb_vip:
                num=3;
                break;
            case R.id.rb_suggest:
                num=2;
                break;
            case R.id.rb_function:
                num=1;
                break;
        }
        return num;
    }
}
