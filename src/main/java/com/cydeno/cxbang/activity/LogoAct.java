/*
 * Runs a login screen. Setup fills the user box with a name saved in shared preferences, then
 * plays a timed intro: 22 images fade in at once over staggered durations, the logo fades in,
 * rises and shrinks, a mask fades in, and the user row, password row and login button slide up.
 * Tapping login checks the two trimmed inputs and sends them through DataManager. On a LoginResult
 * reply it derives a key from the session token, stores an encrypted user id on the UserEntity,
 * saves the user and name in CxbConfiguration and opens MainTableAct. The delayed intro steps live
 * on mHandler, and onDestroy clears them.
 */
package com.cydeno.cxbang.activity;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydeno.cxbang.R;
import com.cydeno.cxbang.activity.base.BaseAct;
import com.cydeno.cxbang.activity.main.MainTableAct;
import com.cydeno.cxbang.common.CxbConfiguration;
import com.cydeno.cxbang.manager.DataManager;
import com.cydeno.cxbang.model.IEntity;
import com.cydeno.cxbang.model.entity.UserEntity;
import com.cydeno.cxbang.model.result.LoginResult;
import com.cydeno.cxbang.utils.DesUtils;
import com.cydeno.cxbang.utils.LanuchUtils;
import com.cydeno.cxbang.utils.MD5Tool;
import com.cydeno.cxbang.utils.SharedPreferencesUtils;
import com.cydeno.cxbang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LogoAct extends BaseAct {

    private List<ImageView> list = new ArrayList<>();
    private List<AlphaAnimation> data = new ArrayList<>();
    /**
     * Trimmed user name from the last login tap. It is kept in a field because responseSuccess
     * saves this value in CxbConfiguration once the reply arrives.
     */
    private String userName;
    private String pwd;
    @Bind(R.id.iv1)
    ImageView mIv1;
    @Bind(R.id.iv2)
    ImageView mIv2;
    @Bind(R.id.iv3)
    ImageView mIv3;
    @Bind(R.id.iv4)
    ImageView mIv4;
    @Bind(R.id.iv5)
    ImageView mIv5;
    @Bind(R.id.iv6)
    ImageView mIv6;
    @Bind(R.id.iv7)
    ImageView mIv7;
    @Bind(R.id.iv8)
    ImageView mIv8;
    @Bind(R.id.iv9)
    ImageView mIv9;
    @Bind(R.id.iv10)
    ImageView mIv10;
    @Bind(R.id.iv11)
    ImageView mIv11;
    @Bind(R.id.iv12)
    ImageView mIv12;
    @Bind(R.id.iv13)
    ImageView mIv13;
    @Bind(R.id.iv14)
    ImageView mIv14;
    @Bind(R.id.iv15)
    ImageView mIv15;
    @Bind(R.id.iv16)
    ImageView mIv16;
    @Bind(R.id.iv17)
    ImageView mIv17;
    @Bind(R.id.iv18)
    ImageView mIv18;
    @Bind(R.id.iv19)
    ImageView mIv19;
    @Bind(R.id.iv20)
    ImageView mIv20;
    @Bind(R.id.iv21)
    ImageView mIv21;
    @Bind(R.id.iv22)
    ImageView mIv22;
    @Bind(R.id.view_alpha)
    View mViewAlpha;
    @Bind(R.id.iv_logo)
    ImageView mIvLogo;
    @Bind(R.id.ll_write_user)
    LinearLayout mLlWriteUser;
    @Bind(R.id.ll_write_password)
    LinearLayout mLlWritePassword;
    @Bind(R.id.tv_login_in)
    TextView mTvLoginIn;
    @Bind(R.id.et_user)
    EditText mEtUser;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it uses the
     * main thread's Looper. Every delayed intro step therefore runs on the thread that may touch
     * views. onDestroy empties its queue.
     */
    private Handler mHandler = new Handler();

    /**
     * Layout the bound fields refer to. Every id used by the binder must exist in it, or binding
     * throws.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_splash;
    }

    /**
     * Order matters here. The saved name is written into mEtUser first, then the timed logo and
     * row steps are posted, then the 22 image fades start at once. All three use bound fields, so
     * this must run after binding. The posts and the fades begin in the same pass and share one
     * starting point. For example, mIv5 is fully faded in at 1000 ms, the moment the logo fade is
     * due.
     */
    @Override
    public void initView() {
        updateView();
        initLoginAnimaiton();
        initAnimation();
    }

    /**
     * Starts all 22 fades at the same moment; the stagger comes only from their durations.
     * Durations grow by 200 ms per image (mIv1 200 ms, mIv2 400 ms, up to mIv21 at 4200 ms), and
     * mIv22 gets 4500 ms. So at 1000 ms, mIv1 to mIv5 are fully opaque and mIv10 is about halfway.
     * Each fade object is also appended to data.
     */
    private void initAnimation() {
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation1.setDuration(200);
        // The listener is attached after startAnimation and still works. A view animation begins
        // on the view's next drawn frame, which comes after this method returns on the main
        // thread, so onAnimationStart has not fired yet.
        mIv1.startAnimation(alphaAnimation1);
        data.add(alphaAnimation1);
        alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is switched on only when the fade actually begins. An image that
                // starts hidden therefore appears at alpha 0 instead of popping in at full
                // opacity.
                mIv1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation2.setDuration(400);
        mIv2.startAnimation(alphaAnimation2);
        data.add(alphaAnimation2);
        alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation3 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation3.setDuration(600);
        mIv3.startAnimation(alphaAnimation3);
        data.add(alphaAnimation3);
        alphaAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv3.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation4 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation4.setDuration(800);
        mIv4.startAnimation(alphaAnimation4);
        data.add(alphaAnimation4);
        alphaAnimation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv4.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation5 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation5.setDuration(1000);
        mIv5.startAnimation(alphaAnimation5);
        data.add(alphaAnimation5);
        alphaAnimation5.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv5.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation6 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation6.setDuration(1200);
        mIv6.startAnimation(alphaAnimation6);
        data.add(alphaAnimation6);
        alphaAnimation6.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv6.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation7 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation7.setDuration(1400);
        mIv7.startAnimation(alphaAnimation7);
        data.add(alphaAnimation7);
        alphaAnimation7.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv7.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation8 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation8.setDuration(1600);
        mIv8.startAnimation(alphaAnimation8);
        data.add(alphaAnimation8);
        alphaAnimation8.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv8.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation9 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation9.setDuration(1800);
        mIv9.startAnimation(alphaAnimation9);
        data.add(alphaAnimation9);
        alphaAnimation9.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv9.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation10 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation10.setDuration(2000);
        mIv10.startAnimation(alphaAnimation10);
        data.add(alphaAnimation10);
        alphaAnimation10.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv10.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation11 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation11.setDuration(2200);
        mIv11.startAnimation(alphaAnimation11);
        data.add(alphaAnimation11);
        alphaAnimation11.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv11.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation12 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation12.setDuration(2400);
        mIv12.startAnimation(alphaAnimation12);
        data.add(alphaAnimation12);
        alphaAnimation12.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv12.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation13 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation13.setDuration(2600);
        mIv13.startAnimation(alphaAnimation13);
        data.add(alphaAnimation13);
        alphaAnimation13.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv13.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation14 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation14.setDuration(2800);
        mIv14.startAnimation(alphaAnimation14);
        data.add(alphaAnimation14);
        alphaAnimation14.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv14.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation15 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation15.setDuration(3000);
        mIv15.startAnimation(alphaAnimation15);
        data.add(alphaAnimation15);
        alphaAnimation15.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv15.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation16 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation16.setDuration(3200);
        mIv16.startAnimation(alphaAnimation16);
        data.add(alphaAnimation16);
        alphaAnimation16.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv16.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation17 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation17.setDuration(3400);
        mIv17.startAnimation(alphaAnimation17);
        data.add(alphaAnimation17);
        alphaAnimation17.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv17.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation18 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation18.setDuration(3600);
        mIv18.startAnimation(alphaAnimation18);
        data.add(alphaAnimation18);
        alphaAnimation18.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv18.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation19 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation19.setDuration(3800);
        mIv19.startAnimation(alphaAnimation19);
        data.add(alphaAnimation19);
        alphaAnimation19.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv19.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation20 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation20.setDuration(4000);
        mIv20.startAnimation(alphaAnimation20);
        data.add(alphaAnimation20);
        alphaAnimation20.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv20.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation21 = new AlphaAnimation(0f, 1.0f);
        alphaAnimation21.setDuration(4200);
        mIv21.startAnimation(alphaAnimation21);
        data.add(alphaAnimation21);
        alphaAnimation21.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv21.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        AlphaAnimation alphaAnimation22 = new AlphaAnimation(0f, 1.0f);
        // The last image gets 4500 ms rather than the 4400 ms that the 200 ms step would give, so
        // the image intro ends at 4500 ms.
        alphaAnimation22.setDuration(4500);
        mIv22.startAnimation(alphaAnimation22);
        data.add(alphaAnimation22);
        alphaAnimation22.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIv22.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Schedules the intro on mHandler, with each delay measured from this call. The handler runs
     * the steps by due time, not by posting order: logo fade at 1000 ms, logo rise and shrink at
     * 2500 ms, user row at 3000 ms, mask and then password row at 3500 ms (the mask runs first
     * because it was posted first), and login button at 3800 ms. Each step that fades a view in
     * also sets it VISIBLE when that fade starts.
     */
    private void initLoginAnimaiton() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The logo fades in over 1000 ms and finishes at 2000 ms, half a second before the
                // rise step replaces its animation.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                alphaAnimation.setDuration(1000);
                mIvLogo.startAnimation(alphaAnimation);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mIvLogo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1000);

                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mIvLogo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 1000);
        //动画结束后logo上移
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // AnimationSet(false) lets each child keep its own interpolator instead of sharing
                // the set's. fillAfter on the children and on the set keeps the logo drawn 100 px
                // up at 85% size after the 1000 ms run ends at 3500 ms. This is a view animation,
                // so it moves only the drawing; the logo's layout bounds stay where they were.
                AnimationSet animationSet = new AnimationSet(false);
                // These offsets are raw pixels, not dp, so the visible distance changes with
                // screen density.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -100);
                translateAnimation.setDuration(1000);
                translateAnimation.setFillAfter(true);
                // Pivots at half the logo's own width and height, so the logo shrinks about its
                // centre while the translation lifts it.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.85f, 1.0f, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1000);
                scaleAnimation.setFillAfter(true);
                animationSet.addAnimation(translateAnimation);
                animationSet.addAnimation(scaleAnimation);
                animationSet.setFillAfter(true);
                mIvLogo.startAnimation(animationSet);
            }
        }, 2500);
        //蒙层背景透明度
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The mask fades in over 500 ms from 3500 ms. The user row's fade also makes the
                // mask VISIBLE when it ends, at about the same moment.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                alphaAnimation.setDuration(500);
                mViewAlpha.startAnimation(alphaAnimation);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mViewAlpha.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 3500);

        //输入用户名输入框上移
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // ObjectAnimator changes the row's real translationY property. After 500 ms the
                // row, and the EditText inside it, sits 100 px higher both on screen and for
                // touch, unlike the logo's view animation. The parallel AlphaAnimation only
                // affects drawing and leaves the view's own alpha property untouched.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mLlWriteUser, "translationY", 0f, -100f);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                alphaAnimation.setDuration(500);
                mLlWriteUser.startAnimation(alphaAnimation);
                data.add(alphaAnimation);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mLlWriteUser.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Ending the user row's fade also shows the mask, at 3500 ms, the same
                        // time the mask's own fade step is due.
                        mViewAlpha.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 3000);
        //输入密码输入框上移
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Same slide and fade as the user row, 500 ms later, so the password row settles
                // at 4000 ms as the mask fade finishes.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mLlWritePassword, "translationY", 0f, -100f);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                alphaAnimation.setDuration(500);
                mLlWritePassword.startAnimation(alphaAnimation);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mLlWritePassword.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 3500);
        //输入登陆按钮上移
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Last posted step. With its 500 ms slide and fade, the button settles at 4300 ms,
                // shortly before the final image fade ends at 4500 ms.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mTvLoginIn, "translationY", 0f, -100f);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                alphaAnimation.setDuration(500);
                mTvLoginIn.startAnimation(alphaAnimation);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mTvLoginIn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 3800);
    }

    /**
     * Fills the user box with the value stored under the key sp_user_name. When
     * StringUtils.isEmpty reports that value empty, the box keeps the text it already has. It is
     * called from initView before any animation starts.
     */
    public void updateView() {
        String userSp = SharedPreferencesUtils.getInstance().getStringValue("sp_user_name");
        if (!StringUtils.isEmpty(userSp)) {
            mEtUser.setText(userSp);
        }

    }

    /**
     * Picks a random entry from list, removes it so later calls cannot return it again, and
     * returns it. With size 3, nextInt(3) gives 0 to 2 and the list drops to 2 entries. When the
     * list is empty it returns null.
     */
    private ImageView randomImageView() {
        ImageView view = null;
        Random random = new Random();
        int size = list.size();
        if (size > 0) {
            int randomPosition = random.nextInt(size);
            view = list.get(randomPosition);
            list.remove(randomPosition);
        }
        return view;
    }

    @OnClick(R.id.tv_login_in)
    public void onClick() {
        // Both inputs are trimmed before the check, so whitespace-only input reaches isEmpty as an
        // empty string. For example, "alice " with " pw1" sends "alice" and "pw1".
        userName = mEtUser.getText().toString().trim();
        pwd = mEtPassword.getText().toString().trim();
        if (!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(pwd)) {
            // The request carries BaseAct's callback. The trimmed name stays in userName so
            // responseSuccess can save it.
            DataManager.getInstance().reqLogin(userName, pwd, getCallBack());
        } else {
            showToast("用户名和密码不能为空！");
        }
    }

    @Override
    public void responseSuccess(IEntity iEntity) {
        super.responseSuccess(iEntity);
        // Only a LoginResult leads on to the main screen. Any other entity type shows a toast and
        // the activity stays open.
        if (iEntity instanceof LoginResult) {
            LoginResult loginResult = (LoginResult) iEntity;
            UserEntity userEntity = loginResult.getResponse();
            String token = DataManager.getToken();
            // The key is the first 24 characters of MD5Tool.stringMD5 applied to the session token
            // from DataManager, so it changes whenever the token changes. This line sits outside
            // the try, so only the encryption below is guarded.
            String keys = MD5Tool.stringMD5(token).substring(0, 24);
            // If encryption throws, the stack trace is printed and desUserId stays unset, but the
            // login still goes on to store the user and switch screens.
            try {
                String desId = DesUtils.encrypt(String.valueOf(userEntity.getId()), keys);
                userEntity.setDesUserId(desId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // desUserId is set before the entity is handed to CxbConfiguration, so the stored user
            // already carries it. The saved name is the trimmed text from the tap, not a value
            // from the reply.
            CxbConfiguration.getInstance().setUser(userEntity);
            CxbConfiguration.getInstance().setUserName(userName);
            LanuchUtils.toAct(this, MainTableAct.class, true);
        } else {
            // Reached when the reply is not a LoginResult; the toast text says there is no data.
            Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delegates entirely to BaseAct; nothing in this class reacts to a failed login.
     */
    @Override
    public void responseError(int erroCode, String erroMsg) {
        super.responseError(erroCode, erroMsg);
    }

    @Override
    protected void onDestroy() {
        // Drops every pending intro step before the activity goes away. Leaving the screen within
        // the first 3800 ms therefore does not run posted steps against the destroyed activity's
        // views, and the queued Runnables stop referencing the activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
