/*
 * A direction-based eye test: the user taps the top, bottom, left or right area to say which way
 * the image in mImgEye points. Each correct tap before the last shrinks the image and turns it to
 * a random new direction. A wrong tap opens a dialog to retry or give up; giving up, or reaching
 * 14 correct answers, starts EyeResultActivity with the eye tested and the count reached. The
 * static eyetype carries the test from the left eye to the right eye across the result screen, and
 * onResume resets the image, direction and count each time the screen returns.
 */
package com.qualatro.moequest.module.lie;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.utils.CommonDialog;
import com.qualatro.moequest.utils.ServiceDialog;
import com.msc.light.R;

import java.util.Random;

public class EyeActivity extends RxBaseActivity implements View.OnClickListener
{

	@Bind(R.id.ivLeftIv)
	ImageView leftIv;
	@Bind(R.id.tool_title_tv)
	TextView titleTv;

	@Bind(R.id.rl_bottom)
	LinearLayout rl_bottom;
	@Bind(R.id.rl_top)
	LinearLayout rl_top;
	@Bind(R.id.rl_left)
	LinearLayout rl_left;
	@Bind(R.id.rl_right)
	LinearLayout rl_right;
	@Bind(R.id.eye_info_tv)
	TextView eye_info_tv;


	/*
	 *  DIRECT_UP:朝上
	 * 	DIRECT_RIGHT:朝右
	 * 	DIRECT_DOWN:朝下
	 * 	DIRECT_LEFT:朝左
	 * 	DIRECT_UNCLEAR：未知
	 * **/
	static final int DIRECT_UP = 0;
	static final int DIRECT_RIGHT = 1;
	static final int DIRECT_DOWN = 2;
	static final int DIRECT_LEFT = 3;
	static final int DIRECT_UNCLEAR = -1;
	/**
	 * 眼睛方向
	 */
	private int mDirect = DIRECT_RIGHT;
	/**
	 * eye view
	 */
	@Bind(R.id.img_eye)
	ImageView mImgEye;
	/**
	 * next index
	 */
	private int mIndex = 0;

	/**
	 * Says which eye is tested: 1 is left, 2 is right. It is static, so it survives between
	 * instances and flips each time a result is sent; leaving the test sets it back to 1.
	 */
	public static int eyetype = 1;

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		titleTv.setText("视力检测");
		leftIv.setBackgroundResource(R.mipmap.icon_back);
		leftIv.setOnClickListener(this);
		rl_top.setOnClickListener(this);
		rl_bottom.setOnClickListener(this);
		rl_left.setOnClickListener(this);
		rl_right.setOnClickListener(this);
		eyeInfoDialog();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		// Clearing the animation drops the kept scale and rotation, so the image is back at full
		// size and 0 degrees, which pairs with DIRECT_RIGHT below.
		mImgEye.clearAnimation();
		//初始化相关参数
		mDirect = DIRECT_RIGHT;
		mIndex = 0;
		mLastToDegrees = 0;
		if (eyetype == 1)
		{
			eye_info_tv.setText("测试左眼，请遮住右眼");
		} else
		{
			eye_info_tv.setText("测试右眼，请遮住左眼");
		}
	}

	//上一次的角度
	private float mLastToDegrees = 0;

	// Leaving the test starts the next one with the left eye again.
	@Override
	public void onBackPressed()
	{
		eyetype = 1;
		super.onBackPressed();
	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
			case R.id.ivLeftIv:
				eyetype = 1;
				finish();
				break;
			case R.id.rl_top:
				up();
				break;
			case R.id.rl_bottom:
				down();
				break;
			case R.id.rl_left:
				left();
				break;
			case R.id.rl_right:
				right();
				break;
		}
	}

	private void up()
	{
		// All four handlers share one rule: only a tap matching mDirect advances, and any other
		// tap opens updateDialog without changing the count or direction.
		boolean isUp = mDirect == DIRECT_UP;
		if (!isUp)
		{
			updateDialog();
			return;
		}
		next(isUp);

	}

	private void down()
	{
		boolean isDown = mDirect == DIRECT_DOWN;
		if (!isDown)
		{
			updateDialog();

			return;
		}
		next(isDown);
	}

	private void left()
	{
		boolean isLeft = mDirect == DIRECT_LEFT;
		if (!isLeft)
		{
			updateDialog();
			return;
		}
		next(isLeft);

	}

	private void right()
	{
		boolean isRight = mDirect == DIRECT_RIGHT;
		if (!isRight)
		{
			updateDialog();
			return;
		}
		next(isRight);


	}



	/**
	 * 下一个
	 */
	private void next(boolean correct)
	{
		// mIndex counts correct answers; answers 1 to 13 play the next step, and the 14th sends 14
		// to EyeResultActivity.
		mIndex++;
		if (mIndex < 14)
		{
			playAnim();
		} else
		{
			// After the left eye, the activity stays open beneath the result screen, and eyetype 2
			// makes onResume prompt for the right eye. After the right eye, eyetype goes back to 1
			// and the activity closes.
			if (eyetype == 1)
			{
				Intent intent = new Intent(this, EyeResultActivity.class);
				intent.putExtra("eyetype", eyetype);
				intent.putExtra("mindex", mIndex);
				startActivity(intent);
				eyetype = 2;
				return;
			} else
			{
				Intent intent = new Intent(this, EyeResultActivity.class);
				intent.putExtra("eyetype", eyetype);
				intent.putExtra("mindex", mIndex);
				startActivity(intent);
				eyetype = 1;
				finish();
			}
		}
	}

	/**
	 * 播放动画
	 */
	private void playAnim()
	{
		//size scale
		float fromX = 1f - (float)(mIndex * 0.06);
		float fromY = fromX;
		float toX = 1f - (float)((mIndex + 1) * 0.06);
		float toY = toX;
		//动画集
		AnimationSet set = new AnimationSet(true);
		// Each step shrinks the image by 6% of full size, centred: at mIndex 1 it scales from 0.94
		// to 0.88, and at mIndex 13 from 0.22 to 0.16.
		set.addAnimation(new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
		// Turns by 0, 90, 180 or 270 degrees clockwise from the last angle, so the same direction
		// can come up again.
		int dir = new Random().nextInt(4);
		float fromDegrees = mLastToDegrees;
		//每次旋转 0/90/180/270 度
		mLastToDegrees += dir * 90;
		//rotate
		set.addAnimation(new RotateAnimation(fromDegrees, mLastToDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
		set.setDuration(500L);
		// Keeps the end scale and angle after the animation, so the next step starts from where
		// this one stopped.
		set.setFillAfter(true);
		mImgEye.startAnimation(set);
		// Each 90-degree clockwise turn moves the direction one step, from RIGHT to DOWN to LEFT
		// to UP. For example, mDirect 1 with dir 2 gives 3, plus 4 is 7, and 7 % 4 is 3, which is
		// LEFT.
		mDirect += dir;
		if (mDirect < 4)
		{
			mDirect += 4;
		}
		mDirect = mDirect % 4;
	}


	public void updateDialog()
	{
		final CommonDialog.Builder builder = new CommonDialog.Builder(this);
		builder.setMessage("识别错误");

		// Giving up sends the current count and moves eyetype on just as next does after the 14th
		// answer. Retrying only closes the dialog and leaves the same direction to answer.
		builder.setPositiveButton("看不清了", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				if (eyetype == 1)
				{
					Intent intent = new Intent(EyeActivity.this, EyeResultActivity.class);
					intent.putExtra("eyetype", eyetype);
					intent.putExtra("mindex", mIndex);
					startActivity(intent);
					eyetype = 2;
				} else
				{
					Intent intent = new Intent(EyeActivity.this, EyeResultActivity.class);
					intent.putExtra("eyetype", eyetype);
					intent.putExtra("mindex", mIndex);
					startActivity(intent);
					eyetype = 1;
					finish();
				}
			}
		});

		builder.setNegativeButton("再试试", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/*视力检测说明提示框*/
	public void eyeInfoDialog()
	{
		// Shown each time the activity is created; both listed buttons only dismiss it.
		ServiceDialog dialog = new ServiceDialog(this, R.layout.eye_info, new int[]{R.id.dialog_next_tv, R.id.dialog_cancel_tv, R.id.policy_info1, R.id.policy_info2}, false);
		dialog.setOnCenterItemClickListener(new ServiceDialog.OnCenterItemClickListener()
		{
			@Override
			public void OnCenterItemClick(ServiceDialog dialog, View view)
			{
				switch (view.getId())
				{
					case R.id.dialog_next_tv:
						dialog.dismiss();
						break;
					case R.id.dialog_cancel_tv:
						dialog.dismiss();
						break;
				}

			}
		});
		dialog.show();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_eye;
	}

	@Override
	public void initToolBar()
	{

	}

}
