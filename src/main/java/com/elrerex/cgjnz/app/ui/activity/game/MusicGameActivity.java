/*
 * Drives a two-choice music quiz. Questions arrive through an Rx flow and the current item's audio
 * loops in an ExoPlayer. Tapping either answer button locks both buttons, bumps stored counters,
 * shows a success or failure hint dialog and, one second later, binds the next question.
 * Dismissing a success hint either considers a reward prompt or reloads questions, depending on a
 * stored flag. Static helpers take the activity as a parameter or reach it through the static
 * instance set in onCreate, and counted clicks trigger an interstitial ad at every multiple of 20.
 */
package com.elrerex.cgjnz.app.ui.activity.game;

import app.report.StringKeys;

import app.ad.AdUtils;
import app.ad.AppStateManager;

import app.util.NumberFormatter;
import app.util.RandomHolder;
import app.sound.SoundPlayer;

import app.device.ActivityLifecycleHelper;
import app.device.AppHandlers;

import app.util.CommonUtils;

import stats.MusicStatsTracker;
import stats.StatsConsumer;
import stats.StatsSource;

import quiz.QuizItem;

import refresh.ActivityRefreshConsumer;
import refresh.MusicQuestionSource;
import refresh.Amount1RewardRefreshTask;
import refresh.Amount2RewardRefreshTask;

import app.dialog.DialogDismissTask;
import app.dialog.HintDialogHolder;

import app.reward.RewardSuccessPrompt;
import app.reward.RewardVideoPrompt;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.airbnb.lottie.LottieAnimationView;
import com.elrerex.cgjnz.R;
import com.elrerex.cgjnz.app.ui.view.AddAmountHintView;
import com.elrerex.cgjnz.app.ui.view.AnswerSuccessHintView;
import com.elrerex.cgjnz.app.ui.view.MusicAnswerButtonView;
import com.elrerex.cgjnz.app.ui.view.MusicUserAmount1InfoView;
import com.elrerex.cgjnz.app.ui.view.MusicUserAmount2InfoView;
import com.dravator.app.graphql.gen.types.WRewardItem;
import com.dravator.app.graphql.gen.types.WRewardType;
import com.dravator.app.ui.base.AppBaseActivity;
import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MusicGameActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and never cleared here; applyRewards reads it, so it refers to the most
     * recently created activity.
     */
    public static MusicGameActivity instance;

    public MusicAnswerButtonView rightAnswerButton;
    public MusicAnswerButtonView leftAnswerButton;
    public ImageView hintImage;

    public LottieAnimationView leftAnimation;
    public LottieAnimationView rightAnimation;
    public AddAmountHintView leftAmountHint;
    public AddAmountHintView rightAmountHint;

    /**
     * Shared by onClick and onWrongAnswer; each increments it, and every multiple of 20 shows an
     * interstitial ad.
     */
    public int clickCount = 0;
    /**
     * Correct answers in this activity instance; maybeShowAd tests it for divisibility by 5, 4 or
     * 3.
     */
    public int answerCount;
    public ExoPlayer player;
    /**
     * Registered in initViews and removed in onDestroy, so the lifecycle helper stops calling into
     * a destroyed activity.
     */
    public final ActivityLifecycleHelper.ObserverCallback hintObserver = this::updateHintVisibility;
    /**
     * Static main-looper handler that delays binding of the next question.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());
    public QuizItem currentQuestion;
    /**
     * bindNextQuestion indexes into it modulo its size, so it must be non-empty by then or the
     * modulo throws ArithmeticException.
     */
    public final ArrayList<QuizItem> questions = new ArrayList<>();
    /**
     * Flips on each maybeShowAd call in the middle stored-count band, so the divisor alternates
     * between 5 and 4.
     */
    public boolean alternateFlag;
    /**
     * Guards against scheduling two next-question binds when answers fire before the delayed bind
     * has run.
     */
    public boolean refreshScheduled = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_music_game;
    }

    @Override
    public final void initViews() {
        leftAnimation = findViewById(R.id._LottieAnimationViewAddCoin);
        rightAnimation = findViewById(R.id._LottieAnimationViewAddRP);
        leftAmountHint = findViewById(R.id._AddAmountHintViewCoin);
        rightAmountHint = findViewById(R.id._AddAmountHintViewRP);
        // When a reward animation ends it hides itself and reveals its amount hint, so the number
        // appears only after the animation.
        rightAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rightAnimation.setVisibility(View.INVISIBLE);
                rightAmountHint.show();
            }
        });
        leftAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                leftAnimation.setVisibility(View.INVISIBLE);
                leftAmountHint.show();
            }
        });

        ImageView backBtn = findViewById(R.id._ImageViewBack);
        backBtn.setOnClickListener(this);

        leftAnswerButton = findViewById(R.id._MusicAnswerButtonView1);
        rightAnswerButton = findViewById(R.id._MusicAnswerButtonView2);

        hintImage = findViewById(R.id._ImageViewBoxRP);
        hintImage.setOnClickListener(this);

        // Both buttons run the same flow and differ only in which button's icon shows the result.
        leftAnswerButton.setListener(new MusicAnswerButtonView.OnAnswerListener() {
            @Override
            public void onAnswer(String answer) {
                // Disabling both first keeps a second tap from answering the same question again;
                // bindNextQuestion re-enables them.
                leftAnswerButton.setEnabled(false);
                rightAnswerButton.setEnabled(false);
                WCoreData.get().saveInt(StringKeys.decode("", ""), WCoreData.getInstance().getInt(StringKeys.decode("", "")) + 1);
                WCoreData.get().saveInt(StringKeys.decode("", ""), WCoreData.getInstance().getInt(StringKeys.decode("", "")) + 1);
                MusicStatsTracker.getInstance().trackAnswer();

                // A case-insensitive match against the question's correct text decides the
                // outcome.
                boolean isCorrect = currentQuestion.correctAnswer.equalsIgnoreCase(answer);
                if (isCorrect) {
                    onCorrectAnswer(MusicGameActivity.this);
                    leftAnswerButton.icon.setImageResource(R.mipmap.music_answer_success);
                } else {
                    onWrongAnswer(MusicGameActivity.this);
                    leftAnswerButton.icon.setImageResource(R.mipmap.music_answer_failure);
                }

                // Runs after either outcome, so the next question binds about one second later
                // even while the hint dialog is still open.
                scheduleNextQuestion();
            }
        });
        rightAnswerButton.setListener(new MusicAnswerButtonView.OnAnswerListener() {
            @Override
            public void onAnswer(String answer) {
                leftAnswerButton.setEnabled(false);
                rightAnswerButton.setEnabled(false);
                WCoreData.get().saveInt(StringKeys.decode("", ""), WCoreData.getInstance().getInt(StringKeys.decode("", "")) + 1);
                WCoreData.get().saveInt(StringKeys.decode("", ""), WCoreData.getInstance().getInt(StringKeys.decode("", "")) + 1);
                MusicStatsTracker.getInstance().trackAnswer();

                boolean isCorrect = currentQuestion.correctAnswer.equalsIgnoreCase(answer);
                if (isCorrect) {
                    onCorrectAnswer(MusicGameActivity.this);
                    rightAnswerButton.icon.setImageResource(R.mipmap.music_answer_success);
                } else {
                    onWrongAnswer(MusicGameActivity.this);
                    rightAnswerButton.icon.setImageResource(R.mipmap.music_answer_failure);
                }

                scheduleNextQuestion();
            }
        });

        // The loading indicator is shown before questions are fetched on an IO thread and
        // delivered on the main thread.
        AdUtils.showLoading(this);
        Flowable.create(new MusicQuestionSource(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActivityRefreshConsumer(this));

        // The new-user lookup runs only while the stored boolean is false; the fetcher saves its
        // own result, and this subscriber discards the emission.
        if (!WCoreData.get().getBoolean(StringKeys.decode("", ""))) {
            Flowable.create(new RewardNewUserFetcher(), BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NoOpConsumer());
        }

        ActivityLifecycleHelper.INSTANCE.register(hintObserver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        AppStateManager.getInstance().handleEvent(StringKeys.decode("", ""));

        if (id == R.id._ImageViewBack) {
            finish();
        } else if (id == R.id._ImageViewBoxRP) {
            RewardVideoPrompt.showDialog(this);
        }

        // Counted for every click, including the back click that finishes the activity.
        clickCount++;
        // Fires at 20, 40, 60 and so on; the first test excludes 0.
        if (clickCount >= 20 && clickCount % 20 == 0) {
            StringKeys.decode("", "");
            showInterstitialFullAd();
        }
    }

    @Override
    public final void updateHintVisibility(int amount) {
        super.updateHintVisibility(amount);

        long lastHintTimestamp = WCoreData.get().getLong(StringKeys.decode("", ""));
        // The reward box shows only once more than 45 seconds have passed since the stored
        // timestamp.
        boolean isTimeExpired = System.currentTimeMillis() - lastHintTimestamp > 45_000L;
        hintImage.setVisibility(isTimeExpired ? View.VISIBLE : View.INVISIBLE);
    }

    public static void bindNextQuestion(MusicGameActivity activity) {
        // A stored counter picks the question by modulo; for example, counter 7 with 5 questions
        // selects index 2.
        int rv = WCoreData.get().getInt(StringKeys.decode("", ""));
        int index = rv % activity.questions.size();
        activity.currentQuestion = activity.questions.get(index);

        // Random placement keeps the correct answer from always sitting on the same side.
        boolean correctOnLeft = RandomHolder.random.nextBoolean();
        if (correctOnLeft) {
            activity.leftAnswerButton.setText(activity.currentQuestion.correctAnswer);
            activity.rightAnswerButton.setText(activity.currentQuestion.wrongAnswer);
        } else {
            activity.leftAnswerButton.setText(activity.currentQuestion.wrongAnswer);
            activity.rightAnswerButton.setText(activity.currentQuestion.correctAnswer);
        }

        activity.leftAnswerButton.icon.setImageResource(R.mipmap.music_answer_normal);
        activity.rightAnswerButton.icon.setImageResource(R.mipmap.music_answer_normal);

        // Audio failures are swallowed so that the buttons below are still re-enabled.
        try {
            activity.playCurrentAudio();
        } catch (Exception e) {
            // Silently ignore audio errors
        }
        activity.leftAnswerButton.setEnabled(true);
        activity.rightAnswerButton.setEnabled(true);
    }

    public static void onCorrectAnswer(MusicGameActivity activity) {
        // answerCount feeds maybeShowAd; the static rewardAmount grows as a streak of correct
        // answers, and onWrongAnswer resets it to 0.
        activity.answerCount++;
        AnswerSuccessHintView.rewardAmount++;
        WCoreData.get().saveInt(StringKeys.decode("", ""), WCoreData.getInstance().getInt(StringKeys.decode("", "")) + 1);
        WCoreData.get().saveInt(StringKeys.decode("", ""), WCoreData.getInstance().getInt(StringKeys.decode("", "")) + 1);

        MusicUserAmount1InfoView.refreshEnabled = false;
        MusicUserAmount2InfoView.refreshEnabled = false;

        MusicStatsTracker.getInstance();
        Flowable.create(new StatsSource(), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatsConsumer());
        SoundPlayer.playSound(R.raw.success);
        // showHint returns null when another hint is already up; then no reward view is set and no
        // dismiss listener attaches, so neither maybeShowAd nor the question reload follows this
        // answer.
        Dialog hint = showHint(activity, R.layout.dialog_music_success_reward_hint);
        if (hint != null) {
            ((AnswerSuccessHintView) hint.findViewById(R.id._AnswerSuccessHintView)).setReward(new ArrayList<>());
            hint.setOnDismissListener(activity.dismissListener);
        }
    }

    public static void onWrongAnswer(MusicGameActivity activity) {
        SoundPlayer.playSound(R.raw.failure);
        AnswerSuccessHintView.rewardAmount = 0;

        // The wrong-answer statistic is tracked only when the failure hint actually opened.
        if (showHint(activity, R.layout.dialog_failure_hint) != null) {
            MusicStatsTracker.getInstance().trackWrongAnswer();
        }

        // Wrong answers add to the same counter as clicks, so they also move the interstitial ad
        // closer.
        activity.clickCount++;
        if (activity.clickCount >= 20 && activity.clickCount % 20 == 0) {
            StringKeys.decode("", "");
            activity.showInterstitialFullAd();
        }
    }

    /** Shows the full-screen answer hint of this layout for 1.5 s unless a hint is showing; returns it, or null. */
    public static Dialog showHint(MusicGameActivity activity, int layoutId) {
        Context ctx = activity.getContext();
        // HintDialogHolder.dialog holds the single current hint, so at most one hint from this
        // method shows at a time.
        Dialog dialog = HintDialogHolder.dialog;
        if (dialog != null && dialog.isShowing()) {
            return null;
        }
        View root = View.inflate(ctx, layoutId, null);
        Dialog newDialog = new Dialog(ctx, R.style.LoginDialog);
        HintDialogHolder.dialog = newDialog;
        newDialog.setCanceledOnTouchOutside(true);
        newDialog.setContentView(root);
        newDialog.setCancelable(true);
        // Match-parent width and height make the dialog window cover the whole screen.
        WindowManager.LayoutParams params = newDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        newDialog.getWindow().setAttributes(params);
        newDialog.show();
        AppHandlers.handler.postDelayed(new DialogDismissTask(), 1500L);
        return newDialog;
    }

    public static void applyRewards(List<WRewardItem> rewards) {
        // The first pass sets the amount texts on the hint views and the second posts the refresh
        // tasks, so every label is set before any refresh task is queued.
        for (WRewardItem item : rewards) {
            if (WRewardType.AMOUNT1.name().equalsIgnoreCase(item.getType())) {
                int storedCount = WCoreData.get().getInt(StringKeys.decode("", ""));
                int amount = Integer.valueOf(item.getValue());
                // The AMOUNT1 label appends the value of CommonUtils.percentOfTotal(amount,
                // storedCount), formatted, parsed back and shown as a float.
                String amountText = StringKeys.decode("", "")
                        + Double.valueOf(NumberFormatter.formatter.format(CommonUtils.percentOfTotal(amount, storedCount))).floatValue();
                // Failures here, such as a null instance, are ignored so that the remaining
                // rewards still apply.
                try {
                    instance.rightAmountHint.setAmount(amountText);
                } catch (Exception ignored) {
                }
            } else if (WRewardType.AMOUNT2.name().equalsIgnoreCase(item.getType())) {
                try {
                    instance.leftAmountHint.setAmount(StringKeys.decode("", "") + item.getValue());
                } catch (Exception ignored) {
                }
            }
        }
        for (WRewardItem item : rewards) {
            if (WRewardType.AMOUNT1.name().equalsIgnoreCase(item.getType())) {
                try {
                    AppHandlers.getInstance().post(new Amount1RewardRefreshTask(instance));
                } catch (Exception ignored) {
                }
            } else if (WRewardType.AMOUNT2.name().equalsIgnoreCase(item.getType())) {
                try {
                    AppHandlers.getInstance().post(new Amount2RewardRefreshTask(instance));
                } catch (Exception ignored) {
                }
            }
        }
    }

    public final void scheduleNextQuestion() {
        // The check-and-set is synchronized so only one caller arms the delayed bind; the delayed
        // task clears the flag after binding.
        synchronized (this) {
            if (refreshScheduled)
                return;
            refreshScheduled = true;
        }
        // The one-second delay leaves the result icon visible before the next question replaces
        // it.
        uiHandler.postDelayed(() -> {
            bindNextQuestion(this);
            refreshScheduled = false;
        }, 1_000L);
    }

    public final void maybeShowAd() {
        // The stored count selects the cadence: up to 120, every 5th correct answer; 121 to 240,
        // alternating multiples of 5 and 4; above 240, every 3rd. With a count of 300, answerCount
        // 8 returns early and 9 shows the prompt.
        int storedCount = WCoreData.get().getInt(StringKeys.decode("", ""));
        if (storedCount <= 120) {
            if (answerCount % 5 != 0) {
                return;
            }
        } else if (storedCount > 120 && storedCount <= 240) {
            // The flag flips before the check, so a call that returns early still changes the
            // divisor for the next call.
            boolean flag = alternateFlag;
            alternateFlag = !flag;
            if (!flag) {
                if (answerCount % 5 != 0) {
                    return;
                }
            } else if (answerCount % 4 != 0) {
                return;
            }
        } else if (answerCount % 3 != 0) {
            return;
        }
        RewardSuccessPrompt.showDialog(this);
    }

    public final void playCurrentAudio() {
        QuizItem item = currentQuestion;
        if (item == null)
            return;

        String path = item.audioPath;
        // The player is built once and reused across questions; REPEAT_MODE_ALL loops each clip
        // until the next item replaces it.
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
        }

        // Paths with the decoded prefix are read through an AssetDataSource; any other path goes
        // straight to the player as a URI.
        if (path.startsWith(StringKeys.decode("", ""))) {
            Uri assetUri = Uri.parse(path);
            AssetDataSource assetDataSource = new AssetDataSource(this);
            DataSpec dataSpec = new DataSpec(assetUri);
            try {
                // Opening and closing once probes the asset; an AssetDataSourceException is
                // ignored and setup continues.
                assetDataSource.open(dataSpec);
                assetDataSource.close();
            } catch (AssetDataSource.AssetDataSourceException ignored) {
            }

            AssetSourceFactory factory = new AssetSourceFactory(assetDataSource);
            MediaItem mediaItem = new MediaItem.Builder().setUri(assetUri).build();
            MediaSource audioSource = new ProgressiveMediaSource.Factory(factory)
                    .createMediaSource(mediaItem);

            player.setMediaItem(mediaItem);
            // The media source set last replaces the plain media item set just before it, so
            // playback reads through the asset factory.
            player.setMediaSource(audioSource);
        } else {
            Uri uri = Uri.parse(path);
            MediaItem mediaItem = MediaItem.fromUri(uri);
            player.setMediaItem(mediaItem);
        }

        // Both branches end here; with repeat mode on, the newly set clip loops.
        player.prepare();
        player.play();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppBaseActivity.cacheTransferRatio();
        syncTransferRatio();

        MusicStatsTracker.getInstance().trackResume();
        // Resumes audio paused in onPause or onStop; until the first question binds, the player is
        // still null.
        if (player != null) {
            player.play();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in initViews, then releases the player and nulls it, so a
        // later playCurrentAudio builds a new player instead of using a released one.
        ActivityLifecycleHelper.observers.remove(hintObserver);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Attached only to success hints. When the stored boolean is true it may show a reward prompt;
     * otherwise it reloads questions through the same flow used at start.
     */
    public final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            MusicGameActivity activity = MusicGameActivity.this;

            boolean rewardAds = WCoreData.get().getBoolean(StringKeys.decode("", ""));
            if (rewardAds) {
                activity.maybeShowAd();
            } else {
                Flowable.create(new MusicQuestionSource(), BackpressureStrategy.DROP)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActivityRefreshConsumer(activity));
            }
        }
    };
}
