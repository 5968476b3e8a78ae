/*
 * Lets the user submit a feedback entry made of a type, a category, a text of at least 15
 * characters and an optional picture. initData asks the presenter for the type and category lists.
 * showQuestionsType stores them and preselects the first entry of each, and a pop-up at the bottom
 * of the screen lets the user change either choice. A picture from the camera or the gallery comes
 * back through onActivityResult, where it is decoded, saved to a file, compressed and uploaded;
 * the id returned to uploadPicture is kept in fileId. Submitting sends the stored ids, fileId and
 * the trimmed text with the saved user token to the presenter, and the success callback closes the
 * screen.
 */
package com.dradalor.yuexingbao.ui.other;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.FeedBackPresenter;
import com.dradalor.yuexingbao.ui.adapter.FeedClassifyAdapter;
import com.dradalor.yuexingbao.ui.adapter.FeedTypeAdapter;
import com.dradalor.yuexingbao.view.IFeedBackView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.FeedBackCommitBean;
import com.telrivia.baselibrary.bean.PictureBean;
import com.telrivia.baselibrary.dialog.ActionSheetDialog;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.BitmapFileSetting;
import com.telrivia.baselibrary.utils.GlideUtils;
import com.telrivia.baselibrary.utils.LuBanUtils;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.PermissionXUtils;
import com.telrivia.baselibrary.view.SettingView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements IFeedBackView {

    @BindView(R.id.questions_type)
    SettingView questionsType;
    @BindView(R.id.questions_classify)
    SettingView questionsClassify;
    @BindView(R.id.edit_problem)
    EditText editProblem;
    @BindView(R.id.feed_sel_img)
    ImageView feedSelImg;
    @BindView(R.id.show_img)
    ImageView showImg;
    @BindView(R.id.del_img)
    ImageView delImg;
    @BindView(R.id.rel_add)
    RelativeLayout relAdd;
    @BindView(R.id.btn_feed_commit)
    Button btnLogin;

    //拍照图片保存目录
    public static String Image_SAVEDIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() ;
    //相册选择的图片类型
    private static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Kept in a field because the camera result does not carry the output location.
     * onActivityResult reads this value back for request 10086; it is kept with the screen's state
     * in case the screen is recreated while the camera is open.
     */
    private Uri imageUri;
    /**
     * Permissions that showPhoto fills and hands to PermissionXUtils before it offers a picture
     * source.
     */
    List<String> permissionList = new ArrayList<>();
    /**
     * Server id of the uploaded picture, set in uploadPicture and sent with the feedback as it is;
     * it is null until an upload succeeds and again after del_img clears it.
     */
    String fileId;

    FeedTypeAdapter feedTypeAdapter;
    FeedClassifyAdapter feedClassifyAdapter;
    /**
     * Backing lists for both pop-up adapters, filled in showQuestionsType. A picked row is read
     * back from them by the adapter position.
     */
    List<FeedBackCommitBean.TypeListDTO> typeList = new ArrayList<>();
    List<FeedBackCommitBean.CategoryListDTO> cateList = new ArrayList<>();
    //选中的类型，分类。
    String selTypeName,selTypeId,selCateName,selCateId;

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("反馈提交").setLineVisible(false).setLeft(R.mipmap.left_icon);
        // Only the left icon reacts: it closes the screen through AppManager, and title and right
        // clicks do nothing.
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // Both rows open the same pop-up builder, and the enum value decides which list it shows
        // and which selection it edits.
        questionsType.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void switchClick(boolean isOpen) {

            }

            @Override
            public void itemClick() {
                showCatePopWindow(POPWindowType.TYPE);
            }
        });

        questionsClassify.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void switchClick(boolean isOpen) {

            }

            @Override
            public void itemClick() {
                showCatePopWindow(POPWindowType.CATE);
            }
        });

    }

    @Override
    protected void initData() {
        // The lists arrive later in showQuestionsType. Until then both selected ids are empty, so
        // checkData refuses any submit.
        presenter.reqestQuestionsType();
    }

    @Override
    public void showQuestionsType(BaseBean<FeedBackCommitBean> feedBackCommitBean) {
        // Stores data only when both lists are non-empty. If either is null or empty nothing is
        // kept, the ids stay unset and every submit is refused by checkData. The first entry of
        // each list becomes the default choice shown on its row.
        if (feedBackCommitBean.data.getType_list()!=null&&feedBackCommitBean.data.getType_list().size()>0&&feedBackCommitBean.data.getCategory_list()!=null&&feedBackCommitBean.data.getCategory_list().size()>0){
            typeList.addAll(feedBackCommitBean.data.getType_list());
            cateList.addAll(feedBackCommitBean.data.getCategory_list());
            selTypeName  = feedBackCommitBean.data.getType_list().get(0).getName();
            selCateName  = feedBackCommitBean.data.getCategory_list().get(0).getName();
            questionsType.setRightText(selTypeName);
            questionsClassify.setRightText(selCateName);
            // Ids are kept as text by joining them to an empty string, so an id of 3 becomes "3",
            // the form requestFeedBack receives.
            selTypeId = ""+typeList.get(0).getId();
            selCateId = ""+cateList.get(0).getId();
        }
    }

    @Override
    public void uploadPicture(BaseBean<PictureBean> pictureBean) {
        // Keeps the server id for the submit call, then swaps the add icon for the loaded preview
        // and its delete button.
        fileId = pictureBean.data.getId();
        GlideUtils.loadImage(this,pictureBean.data.getImg(),showImg);
        feedSelImg.setVisibility(View.GONE);
        showImg.setVisibility(View.VISIBLE);
        delImg.setVisibility(View.VISIBLE);

    }

    @Override
    public void showFeedBack(BaseBean baseBean) {
        // The screen closes only after the presenter reports that the submission succeeded.
        ToastUtils.show("反馈建议提交成功!");
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void showFail(BaseBean baseBean) {
        // Only shows the message from the response, so every field keeps its value and the user
        // can try again.
        ToastUtils.show(baseBean.message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_commit;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @OnClick({R.id.feed_sel_img,R.id.show_img,R.id.del_img,R.id.rel_add,R.id.btn_feed_commit})
    public void onClick(View view) {
        // show_img and rel_add are also bound to this method but fall through to default, so
        // clicking them does nothing.
        switch (view.getId()) {
            case R.id.btn_feed_commit:
                if (checkData()){
                    // The token is read at submit time from MMKV storage under the key user_token.
                    String token = MmkvUtils.getString("user_token");
                    presenter.requestFeedBack(token,selTypeId,selCateId,fileId,editProblem.getText().toString().trim());
                }
                break;
            case R.id.del_img:
                // Clearing fileId leaves the picture out of the next submit, and the preview is
                // hidden again in favour of the add icon.
                fileId = null;
                showImg.setVisibility(View.GONE);
                feedSelImg.setVisibility(View.VISIBLE);
                delImg.setVisibility(View.GONE);
                break;
            case R.id.feed_sel_img:
                showPhoto();
                break;
            default:

                break;
        }
    }

    /**
     * Returns false and shows a toast at the first rule that fails. The ids are checked first
     * because only a successful showQuestionsType sets them. The text rule counts trimmed
     * characters, so "  abc  " counts 3, and anything under 15 after trimming is refused.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(selCateId)||TextUtils.isEmpty(selTypeId)){
            ToastUtils.show("数据异常,请重新进入填写提交！");
            return false;
        }
        if (TextUtils.isEmpty(editProblem.getText().toString().trim())||editProblem.getText().toString().trim().length()<15){
            ToastUtils.show("请输入至少15个汉字的反馈信息");
            return false;
        }
        return true;
    }

    /**
     * Tells showCatePopWindow which list and which selection a pop-up edits.
     */
    enum POPWindowType{
        TYPE,CATE
    }

    /**
     * Builds a new pop-up on every call, as wide as the screen and two fifths of its height; a
     * 2400 px tall screen gives 2400*2/5 = 960 px. A new adapter over the shared list is made each
     * time, so the pop-up shows the current contents of typeList or cateList.
     */
    private void showCatePopWindow(POPWindowType popType) {
        View contentView = View.inflate(this, R.layout.popupwindow_sel_type, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels*2/5;
        PopupWindow popupWindow = new PopupWindow(contentView,width, height);
        //PopupWindow拿不到焦点.
        // 1.让PopupWindow获取到点击事件 2.点一下其他位置PopupWindow取消掉 -->需要背景可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);


        TextView popTitle = contentView.findViewById(R.id.pop_title);
        if (popType == POPWindowType.TYPE){
            popTitle.setText(getString(R.string.type_title));
        }else {
            popTitle.setText(getString(R.string.cate_title));
        }
        RecyclerView popRecycler = contentView.findViewById(R.id.content_list);
        Button btn_pop_cancel = contentView.findViewById(R.id.btn_pop_cancel);
        popRecycler.setLayoutManager(new LinearLayoutManager(this));
        popRecycler.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        if (popType == POPWindowType.TYPE){
            feedTypeAdapter = new FeedTypeAdapter(R.layout.item_feed_back,typeList);
            popRecycler.setAdapter(feedTypeAdapter);
            feedTypeAdapter.notifyDataSetChanged();
            feedTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Picking a row stores its name and id as the current choice, writes the name
                    // on the row's right side and closes the pop-up.
                    selTypeName = typeList.get(position).getName();
                    selTypeId = ""+typeList.get(position).getId();
                    questionsType.setRightText(selTypeName);
                    popupWindow.dismiss();
                }
            });
        }else {
            feedClassifyAdapter = new FeedClassifyAdapter(R.layout.item_feed_back,cateList);
            popRecycler.setAdapter(feedClassifyAdapter);
            feedClassifyAdapter.notifyDataSetChanged();
            feedClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    selCateName = cateList.get(position).getName();
                    selCateId = ""+cateList.get(position).getId();
                    questionsClassify.setRightText(selCateName);
                    popupWindow.dismiss();
                }
            });
        }
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Every way of closing ends here (picking a row, the cancel button or a touch outside), so
        // the window dimming is always undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //如果窗口不存在了，那么背景透明度改为1.0f
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                getWindow().setAttributes(layoutParams);
            }
        });

        //设置窗口透明度
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the pop-up is open. Only the
        // dismiss listener above sets it back.
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        // Shown at the bottom of the screen with no offset.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM,0,0);

    }


    private void showPhoto() {
        // Writing to storage, reading storage and the camera are requested together. The picture
        // source sheet opens only when isAllowPermission returns true.
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CAMERA);
        if (PermissionXUtils.isAllowPermission(this, permissionList, "相机和存储权限未开启,请到设置-应用-悦通行开启相关权限")){
            //选择图片来源
            new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The file is named after the current time in the
                                    // yy-MM-dd-hh-mm-ss pattern, and the folder is created first
                                    // if it is missing.
                                    String filename = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date())+".jpg";
                                    File dir = new File(Image_SAVEDIR);
                                    if(!dir.exists()) dir.mkdirs();
                                    // Create the storage directory if it does not exist
                                    File imageStorePath = new File(Image_SAVEDIR, filename);
                                    Intent intent1 = new Intent();
                                    //判断版本
                                    if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {	//如果在Android7.0以上,使用FileProvider获取Uri
                                        imageUri = FileProvider.getUriForFile(FeedBackActivity.this, "com.dradalor.yuexingbao.fileprovider",imageStorePath);
                                        intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    } else {
                                        imageUri = Uri.fromFile(imageStorePath);
                                    }
                                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
                                    //将拍照结果保存至photo_file的Uri中，不保留在相册中
                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    // The camera writes to imageUri, and the result returns in
                                    // onActivityResult under request code 10086, where that stored
                                    // Uri is read back.
                                    startActivityForResult(captureIntent, 10086);

                                }
                            })
                    .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Opens the gallery for images only. The result returns under
                                    // request code 9527 with the chosen image's Uri in the intent
                                    // data.
                                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                                    intent.setDataAndType(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            IMAGE_UNSPECIFIED);
                                    startActivityForResult(intent, 9527);
                                }
                            }).show();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onRestoreInstanceState.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("imageUri");
    }

    /**
     * 处理拍照或相册选择的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A camera result carries no data Uri, so the stored imageUri is used. Cancelled or failed
        // results of either request are ignored.
        if (requestCode == 10086 && resultCode == RESULT_OK) {// 如果是直接从相机获取
            upload(imageUri);
        } else if (requestCode == 9527 && resultCode == RESULT_OK && intent != null) {
            Uri uri = intent.getData();
            upload(uri);
        }
    }

    //压缩图片后上传
    private void upload(Uri uri) {
        try {
            // Loads the whole image into memory, writes it to a new file named after the current
            // time, and then compresses it with LuBanUtils. The upload starts only from the
            // compression callback, so uploadPicture runs after all three steps.
            Bitmap bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            String filename = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date())+".jpg";
            // If saving the bitmap fails, nothing is uploaded and the user sees no message.
            if (BitmapFileSetting.saveBitmap2file(bm, filename)) {
                // The path uses the same filename that was passed to saveBitmap2file.
                File file = new File("/sdcard/" + filename);

                new LuBanUtils(this, file).setOnFileSuccess(new LuBanUtils.onFinishFile() {
                    @Override
                    public void onSuccess(File file) {
                        // A null result from compression skips the upload.
                        if (file != null) {
                            String token = MmkvUtils.getString("user_token");
                            presenter.uploadFile(token,file);
                        }
                    }
                });

            }
        } catch (IOException e) {
            // A decoding failure is only logged, and the picture area stays as it was.
            e.printStackTrace();
        }
    }


}
