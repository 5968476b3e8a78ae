package com.dradalor.yuexingbao.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dradalor.yuexingbao.R;

public class AppUpdateDialog extends Dialog {
	private static final int VIP_TYPE_JINGYING = 1;
	private static final int VIP_TYPE_WANGZHE = 2;
	private String updateTitle;
	private String updateContent;
	private OnUpdataClickListener mUpdataClickListener;
	private Context mContext;
	private int sureBtnRes;
	private int cancelBtnRes;

	public AppUpdateDialog(@NonNull Context context, @NonNull String updateTitle, @NonNull String updateContent) {
		super(context, R.style.MyDialog);
		mContext = context;
		this.updateTitle = updateTitle;
		this.updateContent = updateContent;
	}
	public AppUpdateDialog(@NonNull Context context, @NonNull String updateTitle, @NonNull String updateContent,int cancelBtnRes,int sureBtnRes) {
		super(context, R.style.MyDialog);
		mContext = context;
		this.updateTitle = updateTitle;
		this.updateContent = updateContent;
		this.sureBtnRes = sureBtnRes;
		this.cancelBtnRes = cancelBtnRes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_appupdate);
		getWindow().setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		setCanceledOnTouchOutside(false);
		TextView udvTitle = findViewById(R.id.update_title);
		TextView udvContent = findViewById(R.id.update_content);
		udvTitle.setText(updateTitle);
		udvContent.setText(updateContent);
		TextView cancelUpdate = findViewById(R.id.cancel_update);
		TextView startUpdate = findViewById(R.id.start_update);
		if (sureBtnRes>0 && cancelBtnRes>0){
			cancelUpdate.setText(cancelBtnRes);
			startUpdate.setText(sureBtnRes);
		}
		cancelUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mUpdataClickListener!=null){
					mUpdataClickListener.cancelDialog();
				}
				dismiss();
			}
		});
		startUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mUpdataClickListener!=null){
					mUpdataClickListener.startDownload();
				}
				dismiss();
			}
		});
	}

	public void setmUpdataClickListener(OnUpdataClickListener mUpdataClickListener) {
		this.mUpdataClickListener = mUpdataClickListener;
	}

	public interface OnUpdataClickListener{
		void cancelDialog();
		void startDownload();
	}
}
