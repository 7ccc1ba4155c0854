/*
 * Lets the user pick photos for a video template, preview each one in a crop view, then turn the
 * set into a video. The template arrives as a parcelable extra. The template's resource zip is
 * either already on disk or fetched by SourceDownService, which reports back through DownEvent.
 * When the complete button is tapped, a background executor uploads every picked image to OSS and,
 * once resources are ready, renders the video with AeVideoUtils. A successful render saves the
 * template record to the database, opens ProductionDetailActivity and closes this screen;
 * onDestroy stops that executor, the EventBus subscription and the download service.
 */
package com.ralveno.ringshow.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.bean.selectconfig.CropConfigParcelable;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.helper.DetailImageLoadHelper;
import com.ypx.imagepicker.helper.PickerErrorExecutor;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PBitmapUtils;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.widget.cropimage.CropImageView;
import com.ralveno.common.UserManager;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.manager.DBManager;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.ImageAdapter2;
import com.ralveno.ringshow.bean.LogEntity;
import com.ralveno.ringshow.dialog.LoadingDialog;
import com.ralveno.ringshow.event.DownEvent;
import com.ralveno.ringshow.manager.FileManager;
import com.ralveno.ringshow.manager.LogReportManager;
import com.ralveno.ringshow.service.OssService;
import com.ralveno.ringshow.service.SourceDownService;
import com.ralveno.ringshow.ui.widget.ItemDecoration;
import com.ralveno.ringshow.utils.DataUtils;
import com.ralveno.ringshow.utils.ImagePickerPresenter;
import com.ralveno.ringshow.utils.UIUtils;
import com.solmerex.ae_video_android.AeVideoUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleCropActivity extends BaseLoadDataActivity {
    /**
     * Public key for an image item extra; the shown code never reads or writes it.
     */
    public static final String INTENT_KEY_CURRENT_IMAGE_ITEM = "currentImageItem";
    /**
     * Handle to the crop progress dialog shown by generateCropFile, dismissed once the bitmap is
     * saved.
     */
    private DialogInterface dialogInterface;
    private CropImageView cropView;
    private ImageItem currentImageItem;
    private IPickerPresenter presenter;
    private CropConfigParcelable cropConfig;
    private int currentPosition;
    private TextView tv_img_size;
    private LinearLayout ll_add;
    private TempPlateInfoEntity tempPlate;
    private RecyclerView rl_image_list;
    /**
     * Picked images in display order; the adapter, the size label and createVideo all read this
     * same list.
     */
    private List<ImageItem> list = new ArrayList<>();
    private ImageAdapter2 imageAdapter;
    private LoadingDialog loadingDialog;
    /**
     * True once the template zip is on disk, either found in onCreate or reported complete by
     * downEvent; gates whether the upload task also renders the video.
     */
    private boolean isPrepare;
    /**
     * Comma-terminated OSS object keys, appended from upload callbacks that may run off the main
     * thread, so a synchronized StringBuffer is used; with two uploads it reads "keyA,keyB,".
     */
    private StringBuffer imagePath = new StringBuffer();
    /**
     * Request code of the picker call in progress: 24 replaces the whole list, any other value
     * appends one image.
     */
    private int currentResult;
    /**
     * Executor running upload and render; shutdownNow in onDestroy interrupts it, which the
     * interrupt checks in uploadImage and the render callback observe.
     */
    private ExecutorService mFixedThreadExecutor = null;

    /**
     * Only entry point shown; the template must be a parcelable extra under "tempPlate" or
     * onCreate finishes at once.
     */
    public static void startActivity(Context context, TempPlateInfoEntity tempPlate) {
        Intent intent = new Intent(context, SingleCropActivity.class);
        intent.putExtra("tempPlate", tempPlate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the null check, so even a screen that finishes at once is registered;
        // onDestroy unregisters only if registered.
        EventBus.getDefault().register(this);
        tempPlate = getIntent().getParcelableExtra("tempPlate");
        loadingDialog = new LoadingDialog(this);
        if (tempPlate == null) {
            UIUtils.showToast("换一个模板试试吧");
            finish();
            return;
        }
        // Opens the picker straight away; no layout is set until the first pick completes and
        // initView runs.
        setCropAndSelConfig();

        //---------------------------检查模板资源是否下载/////////////////////////////////////////////////
        File source = new File(FileManager.getInstance().getSourcePath() + tempPlate.getTemplateId() + ".zip");
        // An existing zip marks resources ready at once; otherwise the download service is started
        // and isPrepare stays false until a completed DownEvent arrives.
        if (!source.exists()) {
            String fileName = tempPlate.getTemplateId() + ".zip";
            Intent intent = new Intent(SingleCropActivity.this, SourceDownService.class);
            intent.putExtra("fileName", fileName);
            intent.putExtra("id", tempPlate.getTemplateId());
            startService(intent);
        } else {
            isPrepare = true;
        }
    }

    /**
     * Builds the presenter from the template's maximum count and extracts the parcelable crop
     * info. Returns true after reporting an error through PickerErrorExecutor, and false once the
     * picker has been launched; callers here ignore the value.
     */
    private boolean setCropAndSelConfig() {
        CropConfig cropConfig = setCropConfig();
        presenter = new ImagePickerPresenter(tempPlate.getMaxNum());
        this.cropConfig = cropConfig.getCropInfo();

        if (presenter == null) {
            PickerErrorExecutor.executeError(this, PickerError.PRESENTER_NOT_FOUND.getCode());
            return true;
        }

        if (this.cropConfig == null) {
            PickerErrorExecutor.executeError(this, PickerError.SELECT_CONFIG_NOT_FOUND.getCode());
            return true;
        }

        // Request 24 is the full multi-pick that fills the list from scratch.
        selectPhoto(24);
        return false;
    }

    /**
     * Remembers the request code so the shared completion callback can tell a full pick from an
     * added single image. Request 24 allows up to the template's maximum, any other code allows
     * one image; only JPEG is offered and GIF is filtered out.
     */
    private void selectPhoto(int resultId) {
        currentResult = resultId;
        ImagePicker.withMulti(presenter)//指定presenter
                .setColumnCount(4)
                .setMaxCount(resultId == 24 ? tempPlate.getMaxNum() : 1)
                .mimeTypes(MimeType.JPEG)
                .filterMimeTypes(MimeType.GIF)
                .setPreview(false)
                .pick(SingleCropActivity.this, new OnImagePickCompleteListener2() {
                    @Override
                    public void onPickFailed(PickerError error) {
                        // Cancelling or failing any pick, including a later single-image add,
                        // closes the whole screen.
                        finish();
                    }

                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        //第一次如果进入
                        if (currentResult == 24) {
                            // A full pick replaces any images chosen before.
                            list.clear();
                            list.addAll(items);
                            //初始化页面
                            initView();
                            //初始化图片
                            initImage(items.get(0));
                            //图片list
                            setImageListData();
                        } else {
                            // A single-image pick appends to the existing list rather than
                            // replacing it.
                            list.add(items.get(0));
                            initView();
                            initImage(items.get(0));
                            //图片list
                            setImageListData();
                        }
                    }
                });
    }

    /**
     * 初始化页面布局及添加按钮
     */
    public void initView() {
        // Each call replaces the content view, discarding the previous crop view, list and
        // controller, which is why callers follow it with initImage and setImageListData.
        setContentView(R.layout.activity_crop);

        ll_add = findViewById(R.id.ll_add);
        tv_img_size = findViewById(R.id.tv_img_size);
        ll_add.setOnClickListener(view -> {
            // The add button starts a full pick, which clears the current list when it completes.
            selectPhoto(24);
        });
    }

    /**
     * Shows one image in the crop view and rebuilds the controller panel. An empty or null item
     * reports CROP_URL_NOT_FOUND and leaves the view unchanged.
     */
    private void initImage(ImageItem currentImageItem) {
        this.currentImageItem = currentImageItem;
        if (this.currentImageItem == null || this.currentImageItem.isEmpty()) {
            PickerErrorExecutor.executeError(SingleCropActivity.this, PickerError.CROP_URL_NOT_FOUND.getCode());
            return;
        }
        cropView = findViewById(R.id.cropView);
        cropView.setMaxScale(3f);
        cropView.setRotateEnable(false);
        cropView.enable();
        // Bounce is turned off when the config uses gap mode, so the image cannot spring past the
        // crop frame there.
        cropView.setBounceEnable(!cropConfig.isGap());
        // Fixed 78:150 frame, taller than wide, independent of the ratio stored in cropConfig.
        cropView.setCropRatio(78, 150);
        if (cropConfig.getCropRestoreInfo() != null)
            cropView.setRestoreInfo(cropConfig.getCropRestoreInfo());
        // Loads the image through the presenter; earlier restore info from the config is applied
        // first so a previous pan and zoom can be reapplied.
        DetailImageLoadHelper.displayDetailImage(true, cropView, presenter, this.currentImageItem);
        setControllerView();
    }

    /**
     * 设置图片list数据
     */
    private void setImageListData() {
        // Found again on every call because initView has just replaced the layout; a fresh
        // RecyclerView also means the decoration below is added only once per view.
        rl_image_list = findViewById(R.id.rl_image_list);
        updateImageSize();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_image_list.setLayoutManager(linearLayoutManager);
        rl_image_list.addItemDecoration(new ItemDecoration(0, 0, 0, UIUtils.dip2px(5)));

        // The adapter shares the activity's list, so removals here are seen by it after
        // notifyDataSetChanged.
        imageAdapter = new ImageAdapter2(this, list, tempPlate.getMaxNum());
        rl_image_list.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new ImageAdapter2.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Three click targets: the thumbnail shows that image, the delete icon removes it,
                // and any other view, such as an add tile, picks one more image with request 25.
                if (view.getId() == R.id.iv_image) {
                    if (PViewSizeUtils.onDoubleClick()) {
                        return;
                    }
                    currentPosition = position;
                    // Guards against a position that no longer exists after a removal.
                    if (list.size() - 1 >= position) {
                        initImage(list.get(position));
                    }
                } else if (view.getId() == R.id.iv_picker_image_delete) {
                    list.remove(position);
                    imageAdapter.notifyDataSetChanged();
                    // After a delete the first remaining image is shown; if the list becomes empty
                    // the crop view keeps the removed image.
                    if (list.size() != 0) {
                        initImage(list.get(0));
                    }
                } else {
                    selectPhoto(25);
                }
                // Runs after every click so the added count stays in step with the list.
                updateImageSize();
            }
        });
    }

    private void updateImageSize() {
        // Colours one character per span: with a one-digit maximum such as 5, index 2 is that
        // digit and index 14 the first digit of the added count, since the formatted text keeps
        // the two numbers at those offsets.
        SpannableString spannableString = new SpannableString(String.format("选择%d张照片效果最佳，已添加%d张", tempPlate.getMaxNum(), list.size()));
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.image_size)), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.image_size)), 14, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_img_size.setText(spannableString);
    }

    /**
     * Crop settings read back through getCropInfo: kept out of DCIM, rectangular, style 2,
     * transparent gap background.
     */
    public CropConfig setCropConfig() {
        CropConfig cropOptions = new CropConfig();
        cropOptions.saveInDCIM(false);
        cropOptions.setCircle(false);
        cropOptions.setCropStyle(2);
        cropOptions.setCropGapBackgroundColor(Color.TRANSPARENT);
        return cropOptions;
    }

    /**
     * Swaps in the picker library's controller view for the current image and wires its complete
     * button to the upload and render work.
     */
    private void setControllerView() {
        FrameLayout containerLayout = findViewById(R.id.mCropPanel);
        final PickerUiConfig uiConfig = presenter.getUiConfig(this);
        findViewById(R.id.mRoot).setBackgroundColor(uiConfig.getSingleCropBackgroundColor());
        SingleCropControllerView controllerView = uiConfig.getPickerUiProvider().getSingleCropControllerView(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cropView.getLayoutParams();
        // Raw pixel margins of 78 on each side of the crop view, applied by the controller through
        // setCropViewParams.
        params.leftMargin = 78;
        params.rightMargin = 78;
        controllerView.setCropViewParams(cropView, params);
        // The panel holds only the current image's controller, so the previous one is removed.
        containerLayout.removeAllViews();
        containerLayout.addView(controllerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        controllerView.setStatusBar();
        controllerView.getCompleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog being visible is also the signal downEvent uses to start
                // rendering when resources finish later.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                    loadingDialog.setVisibilityView(View.VISIBLE);
                }
                // A new single-thread executor is made on each tap. The previous one is shut down
                // once its work is done, and the latest one is kept for onDestroy to shut down.
                if (mFixedThreadExecutor != null) {
                    mFixedThreadExecutor.shutdown();
                }
                mFixedThreadExecutor = Executors.newSingleThreadExecutor();
                mFixedThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        uploadImage();
                        // If resources are not ready yet, only the upload runs here and downEvent
                        // starts the render once the download completes.
                        if (isPrepare) {
                            createVideo();
                        }
                    }
                });
            }
        });
    }

    /**
     * Handles a saved crop. A tap still being processed by the crop view is ignored; an empty path
     * or one starting with "Exception:" shows an error tip and resets the frame to the config's
     * ratio.
     */
    private void cropComplete(String result) {
        if (cropView.isEditing()) return;
        if (result == null || result.length() == 0 || result.startsWith("Exception:")) {
            presenter.tip(this, getString(R.string.picker_str_tip_singleCrop_error));
            cropView.setCropRatio(cropConfig.getCropRatioX(), cropConfig.getCropRatioY());
            return;
        }
        // Writes the crop back onto the shared item, so the list entry now points at the cropped
        // file with its size and restore info.
        currentImageItem.path = result;
        currentImageItem.mimeType = cropConfig.isNeedPng() ? MimeType.PNG.toString() : MimeType.JPEG.toString();
        currentImageItem.width = cropView.getCropWidth();
        currentImageItem.height = cropView.getCropHeight();
        currentImageItem.setCropUrl(result);
        currentImageItem.setCropRestoreInfo(cropView.getInfo());
        // Stores the result on the activity; it is only delivered if this screen was started for a
        // result.
        notifyOnImagePickComplete(currentImageItem);
    }

    /**
     * Shows a progress dialog, renders the crop on a new thread, saves it under the given name and
     * hands the path to cropComplete on the UI thread.
     */
    public void generateCropFile(final String fileName) {
        //显示dialog
        dialogInterface = presenter.showProgressDialog(this, ProgressSceneEnum.crop);
        // In gap mode without a circle the view background is painted with the gap colour first,
        // so the rendered bitmap fills the empty margins with it.
        if (cropConfig.isGap() && !cropConfig.isCircle()) {
            cropView.setBackgroundColor(cropConfig.getCropGapBackgroundColor());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap resultBitmap;
                if (cropConfig.isGap())
                    resultBitmap = cropView.generateCropBitmapFromView(cropConfig.getCropGapBackgroundColor());
                else
                    resultBitmap = cropView.generateCropBitmap();
                final String url = saveBitmapToFile(resultBitmap, fileName);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialogInterface != null)
                            dialogInterface.dismiss();
                        cropComplete(url);
                    }
                });
            }
        }).start();
    }

    /**
     * PNG or JPEG follows the config's isNeedPng flag, and the DCIM branch converts the returned
     * value to a string.
     */
    private String saveBitmapToFile(Bitmap resultBitmap, String fileName) {
        Bitmap.CompressFormat format = cropConfig.isNeedPng() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return cropConfig.isSaveInDCIM() ?
                PBitmapUtils.saveBitmapToDCIM(this, resultBitmap, fileName, format).toString() :
                PBitmapUtils.saveBitmapToFile(this, resultBitmap, fileName, format);
    }

    private void notifyOnImagePickComplete(ImageItem imageItem) {
        ArrayList<ImageItem> result = new ArrayList<>();
        result.add(imageItem);
        Intent intent = new Intent();
        intent.putExtra("pickerResult", result);
        // Result code 1433 with the single-item list under "pickerResult".
        setResult(1433, intent);
    }

    @Override
    protected void onRefreshBegin(PtrFrameLayout view) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downEvent(DownEvent event) {
        // Progress below 0.90 shows the downloading message, higher progress the unzipping
        // message.
        if (!event.isComplete()) {
            if (event.getProgress() < 0.90) {
                loadingDialog.setLoadText("资源文件下载中，请不要离开··");
            } else {
                loadingDialog.setLoadText("文件解压中，请不要离开··");

            }
        } else {
            isPrepare = true;
        }
        // Rendering starts only if the user already tapped complete, which left the loading dialog
        // showing; otherwise the complete button runs it later because isPrepare is now true.
        if (event.isComplete() && isPrepare) {
            if (loadingDialog.isShowing()) {
                loadingDialog.setLoadText("视频生成中，请不要离开··");
                createVideo();
            }
        }
    }


    /**
     * Renders the video from the local paths in the list, not the uploaded keys, into a file named
     * from the template name and the current milliseconds.
     */
    private void createVideo() {
        AeVideoUtils.getInstance().initPath(FileManager.getInstance().getSourcePath());
        final String videoPath = FileManager.getInstance().getNativeMake() + tempPlate.getTemplateName() + System.currentTimeMillis() + ".mp4";
        String[] imPaths = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            imPaths[i] = list.get(i).path;
        }
        // The source path is passed with its last character removed, together with the template
        // size, image count and source id.
        AeVideoUtils.getInstance().starMediaCodecVideo(FileManager.getInstance().getDefaultVideoPath() + "test.mp4"
                , tempPlate.getTemplateWidth(), tempPlate.getTemplateHeight(), imPaths.length, FileManager.getInstance().getSourcePath().substring(0, FileManager.getInstance().getSourcePath().length() - 1), tempPlate.getTemplateSourceId(), imPaths
                , videoPath, new AeVideoUtils.CallBack() {
                    @Override
                    public void callBack(int code) {
                        // Any non-zero code is treated as failure and only shows a toast; the
                        // loading dialog is not dismissed on this path.
                        if (code != 0) {
                            UIUtils.showToast("制作失败，换个模板试试");
                            return;
                        }
                        // Stops here when onDestroy has interrupted the executor thread running
                        // this callback.
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        tempPlate.setPlayUrl(videoPath);
                        // Saves whatever keys the asynchronous uploads have appended so far.
                        tempPlate.setSourceUrl(imagePath.toString());
                        tempPlate.setPhone(UserManager.getInstance().getPhone());
                        // A thumbnail named after the template id is extracted next to the video
                        // and recorded as the frame image.
                        AeVideoUtils.getInstance().getVideoThumb(videoPath, FileManager.getInstance().getNativeMake() + tempPlate.getTemplateId() + ".jpg");
                        tempPlate.setFrameImage(FileManager.getInstance().getNativeMake() + tempPlate.getTemplateId() + ".jpg");
                        // Flag 1 and isCreate mark the record as a created video before it is
                        // inserted or replaced in the database.
                        tempPlate.setFlag(1);
                        tempPlate.setIsCreate(true);
                        DBManager.getInstance().insertOrReplace(tempPlate);
                        ArrayList<TempPlateInfoEntity> videoList = new ArrayList<>();
                        videoList.add(tempPlate);
                        ProductionDetailActivity.startActivity(SingleCropActivity.this, videoList, 0);
                        showCreateSuccess();
                        finish();

                    }
                });
    }

    /**
     * 显示制作成功的提示
     */
    private void showCreateSuccess() {
        // Posted to the main thread because the render callback may arrive on a worker thread; the
        // custom toast sits 103 dp below the top.
        UIUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                View prodView = View.inflate(SingleCropActivity.this, R.layout.create_success_dialog, null);
                Toast toast = new Toast(SingleCropActivity.this);
                toast.setView(prodView);
                toast.setGravity(Gravity.TOP, 0, UIUtils.dip2px(103));
                toast.show();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFixedThreadExecutor != null) {
            // shutdownNow interrupts a running upload loop or render callback so it returns early.
            mFixedThreadExecutor.shutdownNow();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Stops any download still in progress when the screen goes away.
        stopService(new Intent(SingleCropActivity.this, SourceDownService.class));

    }

    /**
     * Last OSS key generated by uploadImage; each loop pass overwrites it.
     */
    String image;

    /**
     * Starts one asynchronous OSS upload per image, each under "app/source/video/android/" plus a
     * random 12-character name with a .jpg suffix. It returns once all requests are queued, not
     * when they finish.
     */
    public void uploadImage() {
        for (int i = 0; i < list.size(); ) {
            image = "app/source/video/android/" + DataUtils.getCharAndNumr(12) + ".jpg";
            PutObjectRequest put = OssService.getInstance().asyncPutConfig(image, list.get(i).getPath(), true);
            OssService.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Only successful uploads add their key, so failed images leave no entry in
                    // imagePath.
                    imagePath.append(request.getObjectKey() + ",");
                    addLogReport("uploadSuccess", new LogEntity("图片上传成功次数", SPUtils.getStringValue("phone"), "", tempPlate.getTemplateName(), tempPlate.getId() + ""));
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    addLogReport("uploadFail", new LogEntity("图片上传成功次数", SPUtils.getStringValue("phone"), "", tempPlate.getTemplateName(), tempPlate.getId() + ""));

                }
            });
            try {
                // Spaces request starts 100 ms apart; five images take about half a second to
                // queue.
                Thread.sleep(100);
                i++;
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // keep the interrupt visible to the caller and stop uploading
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Sends the event through LogReportManager with an empty second argument.
     */
    private void addLogReport(String eventName, LogEntity logEntity) {
        LogReportManager.getInstance().reportLog(eventName, "", logEntity);
    }

    @Override
    public void onBackPressed() {
        // The default handling already finishes the activity; finish here repeats that request.
        super.onBackPressed();
        finish();
    }
}
