/*
 * Declares the recording service contract that business code uses to reach the audio recording
 * module: its availability, ready callback, configuration, state, controller, error reporter and
 * push location widget. A caller registers a ReadyListener, then reads the provider's
 * AudioRecordConfig, RecordState and RecordController and drives recording through the
 * controller's prepare, start, stop and release calls, with progress reported through IntCallback
 * or StateCallback. AudioRecordConfig is built either from a server JSON string parsed by Gson off
 * the main thread or from hard-coded defaults. Its time fields are stored in seconds and returned
 * in milliseconds. LocationProvider.Options is immutable and can only be made through its Builder,
 * which supplies gravity, offset, mode and the region the widget may move in.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.serving.ServingService.OrderState;
import com.didichuxing.foundation.common.annotation.Keep;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * 录音模块辅助类封装
 */
@Keep
public interface RecordServiceProvider {

    /**
     * 检查录音设备是否可用
     *
     * @return true表示可用，反之不可用
     */
    boolean isEnabled();

    /**
     * 设置录音设备准备就绪后的回调
     *
     * @param listener 包含回调函数的监听器
     */
    void setOnReadyListener(@NonNull ReadyListener listener);

    /**
     * 获取该录音设备可用的配置
     *
     * @return 返回 {@link AudioRecordConfig} 实例
     */
    @NonNull
    AudioRecordConfig getConfig();

    /**
     * 获取录音设备的当前状态
     *
     * @return 返回 {@link RecordState} 实例
     */
    @Nullable
    RecordState getState();

    /**
     * 获取订单状态
     *
     * @return 返回 {@link OrderState} 实例
     */
    @NonNull
    OrderState getOrderState();

    /**
     * 获取该录音设备的控制入口
     *
     * @return 返回 {@link RecordController} 实例
     */
    @Nullable
    RecordController getController();

    /**
     * 获取错误码上报接口
     */
    @Nullable
    ErrorReporter getErrorReporter();

    /**
     * push 定位接口
     */
    LocationProvider getLocationProvider();

    /**
     * 重置录音设备的状态
     */
    void reset();

    /**
     * 录音状态码常量
     */
    interface StatusCodes {

        /**
         * The twenty status constants are the consecutive integers 1 through 20 and no two are
         * equal, so any of them can serve as a distinct switch case label.
         */
        int STATUS_1 = 1;

        int STATUS_2 = 2;

        int STATUS_3 = 3;

        int STATUS_4 = 4;

        int STATUS_5 = 5;

        int STATUS_6 = 6;

        int STATUS_7 = 7;

        int STATUS_8 = 8;

        int STATUS_9 = 9;

        int STATUS_10 = 10;

        int STATUS_11 = 11;

        int STATUS_12 = 12;

        int STATUS_13 = 13;

        int STATUS_14 = 14;

        int STATUS_15 = 15;

        int STATUS_16 = 16;

        int STATUS_17 = 17;

        int STATUS_18 = 18;

        int STATUS_19 = 19;

        int STATUS_20 = 20;

        /**
         * 录音相关的取值常量
         */
        interface CodeValues {

            /**
             * These constants mix String and int types, and many share a value: CODE_1 and CODE_30
             * are both "5", and CODE_4 and CODE_9 are both 1. A value read back cannot tell which
             * constant produced it, so compare against the specific constant you mean, and use
             * equals for the String ones.
             */
            String CODE_1 = "5";

            String CODE_2 = "6";

            String CODE_3 = "1";

            int CODE_4 = 1;

            int CODE_5 = 2;

            int CODE_6 = 3;

            int CODE_7 = 4;

            int CODE_8 = 0;

            int CODE_9 = 1;

            int CODE_10 = 2;

            int CODE_11 = 3;

            int CODE_12 = 4;

            int CODE_13 = 5;

            int CODE_14 = 6;

            int CODE_15 = 7;

            String CODE_16 = "1";

            String CODE_17 = "8";

            String CODE_18 = "1";

            String CODE_19 = "3";

            String CODE_20 = "2";

            String CODE_21 = "2";

            String CODE_22 = "4";

            String CODE_23 = "0";

            String CODE_24 = "0";

            String CODE_25 = "3";

            String CODE_26 = "3";

            String CODE_27 = "0";

            String CODE_28 = "2";

            /**
             * CODE_29 is the only negative value in this group, so a range check such as "value >=
             * 0" would reject it.
             */
            int CODE_29 = -1;

            String CODE_30 = "5";

            String CODE_31 = "0";

            String CODE_32 = "4";

            String CODE_33 = "10";

            String CODE_34 = "1";

            String CODE_35 = "2";

            String CODE_36 = "1";

            String CODE_37 = "2";

            String CODE_38 = "2";

            String CODE_39 = "3";

            String CODE_40 = "4";

            String CODE_41 = "9";

            String CODE_42 = "2";

            String CODE_43 = "1";

            String CODE_44 = "0";

            String CODE_45 = "0";

            int CODE_46 = 1;

            String CODE_47 = "6";

            String CODE_48 = "6";

            String CODE_49 = "7";

            String CODE_50 = "0";

            String CODE_51 = "1";

            String CODE_52 = "1";

            String CODE_53 = "4";

            String CODE_54 = "11";

            String CODE_55 = "3";

            String CODE_56 = "1";

            String CODE_57 = "4";

            String CODE_58 = "1";

            String CODE_59 = "1";

            String CODE_60 = "2";

            String CODE_61 = "7";

            String CODE_62 = "1";

            String CODE_63 = "1";

            String CODE_64 = "3";

            String CODE_65 = "5";

        }
    }

    /**
     * 错误码上报接口
     */
    interface ErrorReporter {

        /**
         * 通过指定序号上报错误码
         *
         * @param which 错误码序号
         */
        void report(int which);

        /**
         * 通过指定序号和消息上报错误码
         *
         * @param which   错误码序号
         * @param message 错误消息的具体内容
         */
        void report(int which, String message);

        /**
         * 通过指定序号、消息和属性信息上报错误码
         *
         * @param which      错误码序号
         * @param message    错误消息的具体内容
         * @param attributes 该错误码关联的属性信息
         */
        void report(int which, String message, @NonNull String attributes);

        /**
         * 通过指定序号、消息、属性信息和事件时间上报错误码
         *
         * @param which      错误码序号
         * @param message    错误消息的具体内容
         * @param attributes 该错误码关联的属性信息
         * @param when       事件发生时间
         */
        void report(int which, String message, @NonNull String attributes, @NonNull String when);
    }

    /**
     * 录音设备状态的即时回调接口
     */
    interface IntCallback {
        /**
         * 录音设备的状态变更回调函数
         *
         * @param state 状态码
         */
        void onResult(int state);
    }

    /**
     * 录音设备状态的回调接口
     */
    interface StateCallback {

        /**
         * These are plain abstract interface methods with no default bodies, so every implementer,
         * including any ExtendedStateCallback, must supply all four.
         */
        void onStart();

        void onPause();

        void onFinish();

        void onCancel();
    }

    /**
     * 扩展的录音设备状态回调接口
     * <p>
     * 请参照 {@link StateCallback}
     */
    interface ExtendedStateCallback extends StateCallback {

    }

    /**
     * 该录音设备准备就绪后的回调接口
     */
    interface ReadyListener {
        /**
         * 录音设备准备就绪之后的回调函数
         *
         * @param provider 当前录音设备的提供方实例
         */
        void onReady(RecordServiceProvider provider);
    }

    /**
     * 录音设备的状态封装
     */
    abstract class RecordState {
        /**
         * 该对象的状态变更回调
         */
        protected RecordCallbacks.Callback callback;

        /**
         * The no-argument constructor leaves callback null, so getCallback on such an instance
         * returns null unless a subclass assigns the protected field itself.
         */
        public RecordState() {
        }

        /**
         * The reference is stored exactly as passed, without a null check, and subclasses read it
         * through the protected field.
         */
        public RecordState(RecordCallbacks.Callback callback) {
            this.callback = callback;
        }

        public RecordCallbacks.Callback getCallback() {
            return callback;
        }

        /**
         * Subclasses decide how the active and ready flags relate to start, finish, cancel and
         * reset; this base class holds only the callback.
         */
        public abstract boolean isActive();

        public abstract boolean isReady();

        public abstract void start();

        public abstract void finish();

        public abstract void cancel();

        public abstract void reset();
    }

    /**
     * 录音设备的控制接口封装
     */
    interface RecordController {
        /**
         * 准备录音设备
         */
        void prepare();

        /**
         * 启动录音设备并开始录音
         *
         * @param callback 整型状态回调函数
         */
        void start(IntCallback callback);

        /**
         * 启动录音设备并开始录音
         *
         * @param callback 状态回调函数
         */
        void start(StateCallback callback);

        /**
         * 停止录音
         */
        void stop();

        /**
         * 停止录音
         *
         * @param callback 整型状态回调函数
         */
        void stop(IntCallback callback);

        /**
         * 停止录音
         *
         * @param callback 状态回调函数
         */
        void stop(StateCallback callback);

        /**
         * 录音设备是否正在录音
         */
        boolean isRecording();

        /**
         * 释放录音设备资源
         */
        void release();
    }

    /**
     * push 定位的控制接口和关联配置
     */
    interface LocationProvider {

        /**
         * 展示 push 定位控件
         *
         * @param activity 需要展示 push 定位控件的 Activity
         */
        void show(Activity activity);

        /**
         * 展示 push 定位控件
         *
         * @param activity 需要展示 push 定位控件的 Activity
         * @param options  push 定位控件的展示参数
         */
        void show(Activity activity, Options options);

        /**
         * 隐藏 push 定位控件
         *
         * @param activity 需要隐藏 push 定位控件的 Activity
         */
        void hide(Activity activity);

        /**
         * push 定位控件显示参数
         */
        final class Options {

            /**
             * 默认位置模式
             */
            public static final int MODE_DEFAULT = -1;

            /**
             * Builder.mode starts at 0 and is set only by setPosition, so an Options built without
             * calling setPosition carries mode 0, which equals neither MODE_DEFAULT (-1) nor
             * MODE_ALTERNATE (-2).
             */
            public static final int MODE_ALTERNATE = -2;

            /**
             * 组件位置组合
             */
            private final int gravity;

            /**
             * 偏移点的 X 坐标
             */
            private final int x;

            /**
             * 偏移点的 Y 坐标
             */
            private final int y;

            /**
             * 相对的位置
             *
             * @see #MODE_DEFAULT
             * @see #MODE_ALTERNATE
             */
            private int mode;

            /**
             * push 定位控件可活动区域
             */
            private final Rect activeRegion;

            public int getGravity() {
                return gravity;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public int getMode() {
                return mode;
            }

            /**
             * Returns the stored Rect itself. Rect is mutable, so a caller that changes it changes
             * this Options, and every Options built with setActiveRegionToScreen shares the same
             * static instance.
             */
            public Rect getActiveRegion() {
                return activeRegion;
            }

            @Override
            public String toString() {
                // The text begins with "LocationProvider" and the field labels carry an "m"
                // prefix, so match those exact strings when searching logs for it.
                return "LocationProvider{" + "mGravity=" + gravity + ", mX=" + x + ", mY=" + y
                        + ", mMode=" + mode + ", mActiveRegion=" + activeRegion + '}';
            }

            /**
             * The constructor is private, so Builder.build is the only way to obtain an instance,
             * and every field except mode is final once built.
             */
            private Options(int gravity, int x, int y, int mode, Rect activeRegion) {
                this.gravity = gravity;
                this.x = x;
                this.y = y;
                this.mode = mode;
                this.activeRegion = activeRegion;
            }

            /**
             * SOURCE retention means the compiler discards this annotation, so it cannot be read
             * through reflection at runtime.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface GravityMode {
            }

            /**
             * Start with new Builder(), set position and region, then call build. Gravity defaults
             * to END | BOTTOM and x, y and mode default to 0 until setPosition is called.
             */
            public static class Builder {

                /**
                 * 手机屏幕区域
                 */
                private static final Rect SCREEN_REGION;

                static {
                    // This runs once, when Builder is first initialized, and reads the system
                    // display metrics in pixels at that moment. A 1080 by 2340 display gives
                    // Rect(0, 0, 1080, 2340), and later changes in screen size or orientation are
                    // not picked up.
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    SCREEN_REGION = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                }

                /**
                 * 组件定位组合
                 */
                private int gravity = Gravity.END | Gravity.BOTTOM;

                /**
                 * 偏移点的 X 坐标
                 */
                private int x;

                /**
                 * 偏移点的 Y 坐标
                 */
                private int y;

                /**
                 * 相对的位置
                 *
                 * @see #MODE_DEFAULT
                 * @see #MODE_ALTERNATE
                 */
                private int mode;

                /**
                 * push 定位控件可活动区域
                 */
                private Rect activeRegion;

                /**
                 * The value is passed to Options unchanged and read back through getGravity; if
                 * this is never called, the END | BOTTOM default is used.
                 */
                @Deprecated
                public Builder setGravity(int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                /**
                 * 设置 push 定位控件屏幕初始位置
                 *
                 * @param x 偏移的 X 坐标
                 * @param y 偏移的 Y 坐标
                 * @return builder
                 */
                public Builder setPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int x,
                                           @IntRange(from = 0, to = Integer.MAX_VALUE) int y) {
                    // Equivalent to setPosition(x, y, MODE_DEFAULT), so the two-argument form
                    // always overwrites any mode set earlier.
                    return setPosition(x, y, MODE_DEFAULT);
                }

                /**
                 * 设置 push 定位控件屏幕初始位置
                 *
                 * @param x    偏移的 X 坐标
                 * @param y    偏移的 Y 坐标
                 * @param mode 相对的位置
                 * @return builder
                 */
                public Builder setPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int x,
                                           @IntRange(from = 0, to = Integer.MAX_VALUE) int y,
                                           int mode) {
                    // The IntRange annotations are checked only by lint; at runtime negative
                    // coordinates are stored unchanged, and mode accepts any int.
                    this.x = x;
                    this.y = y;
                    this.mode = mode;
                    return this;
                }

                /**
                 * 设置 push 定位控件可活动区域
                 *
                 * @param activeRegion 可活动区域
                 * @return builder
                 */
                public Builder setActiveRegion(@Nullable Rect activeRegion) {
                    // Null is accepted here and stored as is; it is checked only in build.
                    this.activeRegion = activeRegion;
                    return this;
                }

                /**
                 * push 定位控件活动区域限制为手机屏幕
                 *
                 * @return builder
                 */
                public Builder setActiveRegionToScreen() {
                    // The region passed is the single static SCREEN_REGION instance, not a fresh
                    // copy, so every builder using this method shares it.
                    return setActiveRegion(SCREEN_REGION);
                }

                public Options build() {
                    // Java evaluates assert statements only when assertions are enabled. When they
                    // are disabled, a null activeRegion passes straight into the Options instance
                    // and getActiveRegion returns null.
                    assert activeRegion != null;

                    // The builder's current values are copied into the new Options, so changing
                    // the builder afterwards does not affect Options objects already built.
                    return new Options(gravity, x, y, mode, activeRegion);
                }
            }
        }
    }

    /**
     * Gson fills the private fields from JSON through the SerializedName keys. The permission
     * timeout and both prolonged durations are kept in seconds and turned into milliseconds by
     * their getters, while the setters take seconds.
     */
    class AudioRecordConfig {
        /**
         * 每秒钟等于多少毫秒
         */
        public static final int MILLIS_PER_SECOND = 1000;

        /**
         * 录音文件上传的URL地址
         */
        @SerializedName("upload_url")
        private String mUploadUrl;

        /**
         * 失败文件重复上传的最大次数
         */
        @SerializedName("max_retry")
        private int mMaxUploadRetry;

        /**
         * 文件最大保存天数
         */
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;

        /**
         * 录音文件自动分段长度
         */
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        /**
         * 敏感词上传的URL地址
         */
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        /**
         * 申请录音权限的计时时长（单位: 秒）
         */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        /**
         * 录音时长的累计（单位: 秒）
         */
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        /**
         * 录音时长累计2（单位: 秒）
         */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /**
         * 麦克风提示的配置项
         */
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * 默认的申请录音权限的计时时长3min(单位: 秒)
         */
        public static final int DEFAULT_GRANT_PERMIS_TIMEOUT = 3 * 60;

        /**
         * 默认的录音时长的累计10min(单位：秒)
         */
        public static final int DEFAULT_PROLONGED_RECORD_TIME = 10 * 60;

        /**
         * 录音时长累计30min(单位：秒)
         */
        public static final int DEFAULT_PROLONGED_RECORD_TIME2 = 30 * 60;

        /**
         * 文件最大保存天数14天
         */
        private static final int DEFAULT_AUDIO_EXPIRED_DAY = 14;

        /**
         * 录音文件自动分段长度5
         */
        private static final int DEFAULT_AUDIO_SEGMENT_LEN = 5;

        /**
         * 失败文件重复上传的最大次数5次
         */
        public static final int DEFAULT_MAX_UPLOAD_RETRY = 5;

        /**
         * 通过 json 生成配置对象
         *
         * @return 生成的配置对象，解析失败时为 null
         */
        public static AudioRecordConfig fromJson(String jsonStr) throws NullPointerException, JsonParseException {
            // Comparing the main looper with the calling thread's looper rejects calls on the UI
            // thread with an IllegalStateException, which is unchecked, so it is thrown even
            // though the throws clause does not list it.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException(
                        "Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }

            // TextUtils.isEmpty is true for both null and "", so either input ends here with an
            // explicit NullPointerException before Gson is reached.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }
            AudioRecordConfig config = null;
            try {
                // Any key missing from the JSON leaves its field at the Java default of 0 or null
                // rather than the values createDefault uses. For example, JSON without "max_retry"
                // yields getMaxUploadRetry() == 0, not 5.
                config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                // Parse errors, including Gson's JsonSyntaxException for malformed text, which
                // extends JsonParseException, are logged and turned into a null result. Callers
                // must therefore check for null instead of relying only on the declared exception.
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
                config = null;
            }
            return config;
        }

        /**
         * 创建默认配置
         * <p>
         * 默认配置中上传地址为空
         *
         * @return 默认配置对象
         */
        public static AudioRecordConfig createDefault() {
            // Only the listed fields are set. The second prolonged duration stays 0 and the
            // microphone block stays null, so getProlongedRecordTime2 returns 0 and
            // getMicrophoneBlock returns null for a default config.
            AudioRecordConfig config = new AudioRecordConfig();
            // The defaults are 5 for the segment length, 14 days of retention, 5 upload retries,
            // 180 seconds of permission timeout and 600 seconds of prolonged recording time.
            config.setAudioSegmentLen(DEFAULT_AUDIO_SEGMENT_LEN);
            config.setAudioExpiredDay(DEFAULT_AUDIO_EXPIRED_DAY);
            config.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
            config.setGrantPermisTimeout(DEFAULT_GRANT_PERMIS_TIMEOUT);
            config.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
            // Both URLs are set to null explicitly, so upload code must handle a missing address
            // when running on defaults.
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int mMaxUploadRetry) {
            this.mMaxUploadRetry = mMaxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int mAudioExpiredDay) {
            this.mAudioExpiredDay = mAudioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int mAudioSegmentLen) {
            this.mAudioSegmentLen = mAudioSegmentLen;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String uploadUrl) {
            this.mSensitiveWordsUploadUrl = uploadUrl;
        }

        /**
         * The stored seconds are multiplied by 1000, so the default 180 returns 180000. The setter
         * takes seconds, so passing this getter's result back in multiplies by 1000 a second time.
         * Stored values above 2147483 overflow int and come out wrong.
         */
        public int getGrantPermisTimeout() {
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermisTimeout(int timeout) {
            this.mGrantPermisTimeout = timeout;
        }

        /**
         * The default 600 seconds comes back as 600000 milliseconds; the same seconds-in,
         * milliseconds-out rule and overflow limit apply.
         */
        public int getProlongedRecordTime() {
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int time) {
            this.mProlongedRecordTime = time;
        }

        /**
         * The value is 0 unless set by JSON key "prolonged_duration2" or the setter, and comes
         * back in milliseconds, so 1800 seconds returns 1800000.
         */
        public int getProlongedRecordTime2() {
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime2) {
            this.mProlongedRecordTime2 = prolongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock mMicrophoneBlock) {
            this.mMicrophoneBlock = mMicrophoneBlock;
        }


        /**
         * MicrophoneBlock implements Serializable although the enclosing AudioRecordConfig does
         * not, so it can be passed on its own, for example in a Bundle. Its fields are filled by
         * Gson from the "microphone_block" object.
         */
        public static class MicrophoneBlock implements Serializable {
            /**
             * 显示的文案
             */
            @SerializedName("text")
            private String mText;

            /**
             * 语音播报的文案
             */
            @SerializedName("tts")
            private String mTts;

            /**
             * 时间列表
             */
            @SerializedName("time_arr")
            private int[] mTimeArr;

            /**
             * 开关标志
             */
            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                this.mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                this.mTts = tts;
            }

            /**
             * Returns the stored array reference itself, so changes made by the caller are visible
             * through this object. It is null when the JSON omits "time_arr".
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                this.mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                this.mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints "null" for a missing array. The label is spelled
                // "mTitmeArr", so search logs for that exact text.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }

        @Override
        public String toString() {
            // The output shows the stored seconds, not the millisecond getter values, and it does
            // not include mProlongedRecordTime2.
            return "AudioRecordConfig{" + "mUploadUrl='" + mUploadUrl + '\'' + ", mMaxUploadRetry=" + mMaxUploadRetry + ", mAudioExpiredDay=" + mAudioExpiredDay + ", mAudioSegmentLen=" + mAudioSegmentLen + ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl + ", mGrantPermisTimeout=" + mGrantPermisTimeout + ", mProlongedRecordTime=" + mProlongedRecordTime + ", mMicrophoneBlock=" + mMicrophoneBlock + '}';
        }
    }
}
