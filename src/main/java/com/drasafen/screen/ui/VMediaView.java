/*
 * Plays one screen region's signage content. It picks a schedule slot, or falls back to the
 * default playlist, from the app database, then walks that playlist's designs. For each design it
 * loads the slides on a background task and shows each slide as an image, a GIF, an ExoPlayer
 * video or an unzipped HTML page in a WebView. checkSchedule starts the chain: an active event or
 * regular sub-schedule leads through startPlaylist, otherwise startDefaultPlaylist runs, and both
 * reach playCurrentPlaylist and then playCurrentSlide. playListTotalTime holds the seconds left
 * for the current design, and slideIntervalTime holds the length of the slide that just ended.
 * slideshowRunnable on mainHandler times each next slide, while missing files are polled once a
 * second and missing HTML folders are retried after five seconds.
 */
package com.drasafen.screen.ui;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.drasafen.screen.AppController;
import com.drasafen.screen.R;
import com.drasafen.screen.model.WhatsPlaying;
import com.drasafen.screen.model.db.DefaultPlaylist;
import com.drasafen.screen.model.db.DesignList;
import com.drasafen.screen.model.db.Playlist;
import com.drasafen.screen.model.db.ReportingLog;
import com.drasafen.screen.model.db.ScheduleTime;
import com.drasafen.screen.model.db.SlideshowList;
import com.drasafen.screen.model.db.SubScheduleEvents;
import com.drasafen.screen.model.db.SubScheduleRegular;
import com.drasafen.screen.ui.screens.ScreenActivity;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import com.google.gson.Gson;
import timber.log.Timber;
import prefs.Prefs;
import support.AppUtils;

public class VMediaView extends LinearLayout {
    /**
     * Static, so every instance shares it; each construction sets it in initViews to the same
     * folder under the app's files directory. Media and unzipped HTML folders are looked up in it
     * by plain file name.
     */
    public static File mediaDirectory;
    /**
     * Slides of the current design, which slideshowIndex points into. The load tasks replace its
     * contents on the main thread in onPostExecute, so the main thread is the only one that reads
     * or writes it.
     */
    private final List<SlideshowList> slideshowList = new ArrayList<>();
    /**
     * Designs of the current playlist, which designIndex points into; playCurrentPlaylist reloads
     * it once designIndex runs past its end.
     */
    private List<DesignList> designLists = new ArrayList<>();
    /**
     * The runnables are kept as single final instances because Handler.removeCallbacks matches by
     * identity, so only the exact object that was posted can be cancelled.
     */
    private final Runnable imageRunnable;
    /**
     * Carries retryRunnable only, which showDownloading posts while an HTML folder is missing.
     */
    private final Handler downloadHandler = new Handler(Looper.getMainLooper());
    private final Handler imageHandler = new Handler(Looper.getMainLooper());
    private final Handler videoHandler = new Handler(Looper.getMainLooper());
    /**
     * Created in initViews; carries slideshowRunnable, the timer that ends the current slide.
     */
    private Handler mainHandler;
    /**
     * Set by loadHtml once index.html is found and cleared by playCurrentPlaylist and by non-HTML
     * slides. While it is set, playCurrentSlide neither reloads the page nor writes a report row.
     */
    public boolean isHtmlLoaded = false;
    private final Runnable videoRunnable;
    private final Runnable slideshowRunnable;
    /**
     * Runs applySlideInterval, which re-runs the current slide after the five-second wait in
     * showDownloading.
     */
    private final Runnable retryRunnable;
    private final Context context;
    /**
     * Cancelled and replaced in resetPlayback and onDetachedFromWindow, because a java.util.Timer
     * that has been cancelled throws on any later schedule call.
     */
    Timer clockTimer = new Timer();
    /**
     * Formats the clock text shown by showClockScreen; Locale.ENGLISH keeps the digits ASCII
     * whatever the device locale is.
     */
    SimpleDateFormat clockFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private File htmlIndexFile = null;
    private int scheduleId;
    private int subScheduleId;
    private int screenId;
    private LinearLayout imageContainer;
    private WebView webView;
    private ImageSwitcher imageSwitcher;
    private ImageView mediaImageView;
    private LinearLayout gifContainer;
    private PlayerView playerView;
    private ExoPlayer player;
    private List<Playlist> regularPlaylists = new ArrayList<>();
    private List<DefaultPlaylist> defaultPlaylistList = new ArrayList<>();
    /**
     * File name only, without folders, of the current image slide; showImage resolves it against
     * mediaDirectory on each try.
     */
    private String currentMediaName = "";
    /**
     * Time stamp written into report rows, including the time zone; created in initViews.
     */
    private SimpleDateFormat dateTimeFormat;
    /**
     * May be incremented past the end of slideshowList by the advance paths; playCurrentSlide
     * wraps it back to 0.
     */
    private int slideshowIndex;
    private TextView overlayText;
    private LinearLayout loadingContainer;
    private ImageView ivBackground;
    /**
     * Number of one-second checks made for a missing image; reset to 0 whenever a new image slide
     * starts.
     */
    private int imageRetryCount;
    /**
     * File name of the current video slide, resolved against mediaDirectory by each showVideo
     * check.
     */
    private String currentVideoName = "";
    private int videoRetryCount;
    /**
     * Local path the current video would have; playVideoUrl only logs it.
     */
    private File videoFile = null;
    /**
     * Started on the WebView for each design load; htmlAnimator is started whenever a new HTML
     * page is tried.
     */
    private ObjectAnimator playAnimator;
    private ObjectAnimator htmlAnimator;
    /**
     * Index into defaultPlaylistList or regularPlaylists, depending on isDefaultPlaylist; it wraps
     * to 0 past the end.
     */
    private int playListIndex;
    private int designIndex;
    /**
     * Seconds left for the current design. It is set from the design's interval time and reduced
     * by slideIntervalTime on every playCurrentSlide call.
     */
    private int playListTotalTime;
    /**
     * Seconds the slide that just ended took; playCurrentSlide charges it against
     * playListTotalTime on its next call.
     */
    private int slideIntervalTime;
    /**
     * Chooses between the default and the scheduled DAOs and lists in playCurrentPlaylist and
     * playCurrentSlide; it also disables report rows.
     */
    private boolean isDefaultPlaylist = false;
    /**
     * Written on a background thread by DefaultPlaylistLoadTask and read in its onPostExecute on
     * the main thread.
     */
    private List<DefaultPlaylist> defaultPlaylists;
    /**
     * loadHtml skips loading only when this is non-empty and equals the design's HTML path;
     * playCurrentSlide sets it to empty on non-HTML slides.
     */
    private String lastHtmlUrl = "";
    /**
     * True while an image slide is showing. releasePlayer then drops the player reference, and the
     * play methods wait 500 ms before showing the video surface.
     */
    private boolean isImageMedia = false;
    /**
     * Set in onDetachedFromWindow and never cleared in this class, so a detached view stays
     * silent.
     */
    private boolean detached;

    /**
     * Both constructors build the same runnables and then inflate the layout, so the handlers can
     * later cancel exactly these instances.
     */
    public VMediaView(Context context) {
        super(context);
        this.context = context;
        imageRunnable = this::showImage;
        videoRunnable = new Runnable() {
            @Override
            public void run() {
                showVideo();
            }
        };
        slideshowRunnable = this::advanceSlide;
        retryRunnable = this::applySlideInterval;
        initViews();
    }

    /**
     * Constructor used for XML inflation; apart from the attributes passed to super, it does the
     * same work as the other one.
     */
    public VMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        imageRunnable = this::showImage;
        videoRunnable = new Runnable() {
            @Override
            public void run() {
                showVideo();
            }
        };
        slideshowRunnable = this::advanceSlide;
        retryRunnable = this::applySlideInterval;
        initViews();
    }

    /**
     * Body of retryRunnable. It charges the current slide's interval without advancing
     * slideshowIndex, so the same slide is tried again. Example: with 30 seconds left and a
     * 10-second slide, playCurrentSlide leaves 20 and retries. An empty list does nothing.
     */
    private void applySlideInterval() {
        if (slideshowList.size() > 0) {
            slideIntervalTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();
            playCurrentSlide();
        }
    }

    /**
     * Shows the slide's text over its media, or hides the text view when the text is null or
     * empty; a null slide leaves the overlay as it was.
     */
    private void applyOverlay(SlideshowList posSlideshowModel) {
        if (posSlideshowModel != null) {
            if (posSlideshowModel.getTextOnMedia() == null || posSlideshowModel.getTextOnMedia().isEmpty()) {
                overlayText.setVisibility(GONE);
            } else {
                overlayText.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                overlayText.setText(posSlideshowModel.getTextOnMedia().isEmpty() ? "" : posSlideshowModel.getTextOnMedia());
                // The background colour applies only when the flag is "1" and a colour is stored.
                // The colour is stored without '#' and prefixed here. A malformed value makes
                // Color.parseColor throw IllegalArgumentException, which ends playCurrentSlide's
                // step in its catch block. 0 means transparent.
                if (posSlideshowModel.getIsBackgroundColorApplicable().equalsIgnoreCase("1")) {
                    if (!posSlideshowModel.getBackgroundColor().isEmpty()) {
                        int color = Color.parseColor("#" + posSlideshowModel.getBackgroundColor());
                        overlayText.setBackgroundColor(color);
                    } else {
                        overlayText.setBackgroundColor(0);
                    }
                } else {
                    overlayText.setBackgroundColor(0);
                }
                // Alignment "2" maps to END and "3" to CENTER, and anything else gives START. For
                // display position, "2" maps to BOTTOM and "3" to CENTER, and anything else gives
                // TOP. Example: alignment "3" with position "2" gives CENTER|BOTTOM, which centres
                // the text horizontally at the bottom.
                int horizontalGravity;
                if (posSlideshowModel.getAlignment().equalsIgnoreCase("2")) {
                    horizontalGravity = Gravity.END;
                } else if (posSlideshowModel.getAlignment().equalsIgnoreCase("3")) {
                    horizontalGravity = Gravity.CENTER;
                } else {
                    horizontalGravity = Gravity.START;
                }
                int verticalGravity;
                if (posSlideshowModel.getDisplayPosition().equalsIgnoreCase("2")) {
                    verticalGravity = Gravity.BOTTOM;
                } else if (posSlideshowModel.getDisplayPosition().equalsIgnoreCase("3")) {
                    verticalGravity = Gravity.CENTER;
                } else {
                    verticalGravity = Gravity.TOP;
                }
                params.gravity = horizontalGravity | verticalGravity;
                overlayText.setLayoutParams(params);
            }
        }
    }

    /**
     * Streams a video slide from its remote URL when the file is not on disk and VideoSizeTask
     * judged it under 200 MB. A new ExoPlayer is built on each call, and the previous one was
     * released at the start of playCurrentSlide.
     */
    private void playVideoUrl(String filePath) {
        /* Step 1: Create a DefaultRenderersFactory instance with specific settings. */
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // extension renderer mode: on
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        // Decoder fallback lets ExoPlayer try another decoder when the preferred one fails to
        // initialise.
        renderersFactory.setEnableDecoderFallback(true);

        /* Step 2: Initialize ExoPlayer instance. */
        player = new ExoPlayer
                    .Builder(context, renderersFactory)
                    .build();
        playerView.setPlayer(player);
        playerView.setUseController(false);
        playerView.requestFocus();

        // Each callback charges the current slide's interval, advances slideshowIndex and runs
        // playCurrentSlide. Only slides of media type "1" advance on STATE_ENDED, and on an error
        // the player is released first.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // 4: playback ended
                if (playbackState == Player.STATE_ENDED) {
                    if (slideshowList.get(slideshowIndex).getMediaType().equalsIgnoreCase("1")) {
                        Timber.d("LOG : Video Ended");
                        slideIntervalTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();
                        slideshowIndex++;
                        playCurrentSlide();
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                slideIntervalTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();
                slideshowIndex++;
                releasePlayer(false);
                playCurrentSlide();
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                slideIntervalTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();
                slideshowIndex++;
                playCurrentSlide();
            }
        });


        // createMediaSource picks DASH, SmoothStreaming, HLS or progressive loading from the form
        // of the URL.
        MediaSource mediaSource = createMediaSource(filePath);

        Timber.d("LOG : web URL %s", videoFile.getPath());

        /* Step 3: Wrap the media source in a ConcatenatingMediaSource. */
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource(mediaSource);

        player.setMediaSource(concatenatingMediaSource);
        player.prepare();
        player.setPlayWhenReady(true);

        imageContainer.setVisibility(GONE);
        gifContainer.setVisibility(GONE);
        // Removing slideshowRunnable hands timing of this slide to the player callbacks above.
        mainHandler.removeCallbacks(slideshowRunnable);
        // When isImageMedia is set, the surface appears after a 500 ms sleep on the calling
        // thread; otherwise it appears at once.
        if (isImageMedia) {
            try {
                Thread.sleep(500);
                playerView.getVideoSurfaceView().setVisibility(VISIBLE);
            } catch (InterruptedException e) {

            }
        } else {
            playerView.getVideoSurfaceView().setVisibility(VISIBLE);
        }
    }

    /**
     * Plays a video slide from mediaDirectory. Both playCurrentSlide, when the file exists, and
     * showVideo, once polling finds it, call it, and it uses the same listener as playVideoUrl.
     */
    private void playVideoFile(File videoFile) {
        /* Step 1: Create a DefaultRenderersFactory instance with specific settings. */
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // extension renderer mode: on
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        renderersFactory.setEnableDecoderFallback(true);

        /* Step 2: Initialize ExoPlayer instance. */
        player = new ExoPlayer
                .Builder(context, renderersFactory)
                .build();
        playerView.setPlayer(player);
        playerView.setUseController(false);
        playerView.requestFocus();

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // 4: playback ended
                if (playbackState == Player.STATE_ENDED) {
                    if (slideshowList.get(slideshowIndex).getMediaType().equalsIgnoreCase("1")) {
                        Timber.d("LOG : Video Ended");
                        slideIntervalTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();
                        slideshowIndex++;
                        playCurrentSlide();
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Timber.d("LOG : onPlayerError : %s", error.getErrorCodeName());
                slideIntervalTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();
                slideshowIndex++;
                releasePlayer(false);
                playCurrentSlide();
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Timber.d("LOG : onPositionDiscontinuity");
                slideIntervalTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();
                slideshowIndex++;
                playCurrentSlide();
            }
        });

        // For a local file path such as "clip.mp4", Util.inferContentType gives
        // CONTENT_TYPE_OTHER, so a ProgressiveMediaSource reads the file.
        MediaSource mediaSource = createMediaSource(videoFile.getPath());

        Timber.d("LOG : file video path %s", videoFile.getPath());

        /* Step 3: Wrap the media source in a ConcatenatingMediaSource. */
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource(mediaSource);

        player.setMediaSource(concatenatingMediaSource);
        player.prepare();
        player.setPlayWhenReady(true);

        imageContainer.setVisibility(GONE);
        gifContainer.setVisibility(GONE);
        mainHandler.removeCallbacks(slideshowRunnable);
        // When called from playCurrentSlide, isImageMedia still describes the previous slide,
        // because it is cleared there only after this call returns.
        if (isImageMedia) {
            try {
                Thread.sleep(500);
                playerView.getVideoSurfaceView().setVisibility(VISIBLE);
            } catch (InterruptedException e) {

            }
        } else {
            playerView.getVideoSurfaceView().setVisibility(VISIBLE);
        }
    }

    /**
     * Runs while a video is missing on disk (from showVideo) or too big to stream (from
     * VideoSizeTask). It shows the loading screen and checks again one second later through
     * videoRunnable.
     */
    private void waitForVideo() {
        overlayText.setVisibility(GONE);
        showLoadingScreen();

        int slideshowIntervalTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();

        if (playListTotalTime - slideshowIntervalTime < 0) {
            mainHandler.postDelayed(slideshowRunnable, playListTotalTime * 1000L);
        } else {
            mainHandler.postDelayed(slideshowRunnable, slideshowIntervalTime * 1000L);
        }
        // Each check removes and re-posts slideshowRunnable with the full interval, so the slide
        // ends once videoRetryCount reaches both 10 and the interval. Example: a 15-second slide
        // advances on its 15th failed check, and a 5-second slide on its 10th. The count then
        // resets.
        if (videoRetryCount >= 10 && videoRetryCount >= slideshowIntervalTime) {
            mainHandler.removeCallbacks(slideshowRunnable);
            videoHandler.removeCallbacks(videoRunnable);

            mainHandler.post(slideshowRunnable);
            videoRetryCount = 0;
        } else {
            mainHandler.removeCallbacks(slideshowRunnable);
            mainHandler.postDelayed(slideshowRunnable, slideshowIntervalTime * 1000L);

            videoHandler.removeCallbacks(videoRunnable);
            videoHandler.postDelayed(videoRunnable, 1000);
        }
    }

    /**
     * Same as waitForVideo for image slides: showImage polls once a second through imageHandler,
     * and imageRetryCount decides when to give up.
     */
    private void waitForImage() {
        overlayText.setVisibility(GONE);
        showLoadingScreen();

        int slideshowIntervalTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();

        if (playListTotalTime - slideshowIntervalTime < 0) {
            mainHandler.postDelayed(slideshowRunnable, playListTotalTime * 1000L);
        } else {
            mainHandler.postDelayed(slideshowRunnable, slideshowIntervalTime * 1000L);
        }
        // Example: an 8-second image that never arrives advances on the 10th check, since the
        // count must reach both 10 and 8.
        if (imageRetryCount >= 10 && imageRetryCount >= slideshowIntervalTime) {
            mainHandler.removeCallbacks(slideshowRunnable);
            imageHandler.removeCallbacks(imageRunnable);

            mainHandler.post(slideshowRunnable);
            imageRetryCount = 0;
        } else {
            mainHandler.removeCallbacks(slideshowRunnable);
            mainHandler.postDelayed(slideshowRunnable, slideshowIntervalTime * 1000L);

            imageHandler.removeCallbacks(imageRunnable);
            imageHandler.postDelayed(imageRunnable, 1000);
        }
    }

    /**
     * Runs on the main thread after DefaultPlaylistLoadTask has read the default playlists. It
     * starts the first playlist's designs, or shows the clock when there are none.
     */
    private void loadDefaultPlaylist() {
        Timber.d("LOG : setDefaultPlayList");
        if (!defaultPlaylists.isEmpty()) {
            Timber.d("LOG : setDefaultPlayList : Default PlayList -> %s", new Gson().toJson(defaultPlaylists));
            // Counters are reset and the first playlist's designs are loaded before
            // playCurrentPlaylist runs, so designIndex 0 stays within the list and no playlist is
            // skipped.
            setDesignCounter(0);
            setPlayListCounter(0);
            setDefaultPlayLists(defaultPlaylists);
            // Clears the old regular list's contents and leaves the field null, which
            // playCurrentPlaylist's null checks allow for.
            setRegularPlayList(null);
            setDesignLists(AppController.peekInstance().getDatabase().defaultDesignListDao().getAllByPlaylistId(String.valueOf(defaultPlaylists.get(0).getPlaylistId())));
            // Set before playCurrentPlaylist so that it takes the default branch.
            isDefaultPlaylist = true;
            playCurrentPlaylist();
        } else {
            Timber.d("LOG : setDefaultPlayList : ELSE");
            showClockScreen();
        }
    }

    /**
     * Picks the design to play. When designIndex has run past the current playlist's designs, it
     * moves to the next playlist, wrapping to 0, and loads that playlist's designs. Index errors,
     * such as an empty design list, show the clock, as a playlist without slides does.
     */
    private void playCurrentPlaylist() {
        Timber.d("LOG : setPlayList : Regular List -> %s", new Gson().toJson(regularPlaylists));
        // Cleared so the next design's HTML page is loaded again by playCurrentSlide.
        isHtmlLoaded = false;
        if (isDefaultPlaylist) {
            if (designIndex >= designLists.size()) {
                designIndex = 0;
                playListIndex++;
                // Example: with 3 default playlists and playListIndex at 2, running out of designs
                // moves it to 3, which wraps to 0.
                if (defaultPlaylistList != null && playListIndex >= defaultPlaylistList.size()) {
                    playListIndex = 0;
                }
                designLists.clear();
                designLists = AppController.peekInstance().getDatabase().defaultDesignListDao().getAllByPlaylistId(String.valueOf(defaultPlaylistList.get(playListIndex).getPlaylistId()));
            }

            Timber.d("LOG : setPlayList : Design List -> %s", new Gson().toJson(designLists));

            try {
                if (defaultPlaylistList != null && !defaultPlaylistList.isEmpty()) {
                    // The design's interval becomes the time left for the design. The task's
                    // onPostExecute runs on the main thread only after this method returns, so
                    // playCurrentSlide sees the value even though the regular branch sets it after
                    // starting the task.
                    playListTotalTime = Integer.parseInt(designLists.get(designIndex).getIntervalTime());
                    Timber.d("playListTotalTime %s", playListTotalTime);
                    loadDefaultSlides(isDefaultPlaylist, defaultPlaylistList.get(playListIndex).getPlaylistId(), designLists.get(designIndex).getIntervalTime(), designLists.get(designIndex), designIndex);
                }
            } catch (IndexOutOfBoundsException e) {
                showClockScreen();
            }
        } else {
            if (designIndex >= designLists.size()) {
                designIndex = 0;
                playListIndex++;
                if (playListIndex >= regularPlaylists.size()) {
                    playListIndex = 0;
                }
                designLists.clear();
                // Scheduled designs are keyed by playlist, schedule, sub-schedule, play time and
                // sequence; the list object is refilled in place.
                designLists.addAll(AppController.peekInstance().getDatabase().designListDao().getByPlaylist(regularPlaylists.get(playListIndex).getPlaylistId(), scheduleId, subScheduleId, regularPlaylists.get(playListIndex).getSchedulePlayTimeId(), regularPlaylists.get(playListIndex).getSequence()));
            }
            Timber.d("LOG : screen Id %d play list counter %d design counter %d size %d before mDesignLists %s", screenId, playListIndex, designIndex, designLists.size(), new Gson().toJson(designLists));
            try {
                if (regularPlaylists != null && !regularPlaylists.isEmpty()) {
                    // The regular branch passes the playlist's interval to the task, while
                    // playListTotalTime takes the design's own interval.
                    loadRegularSlides(isDefaultPlaylist, regularPlaylists.get(playListIndex).getPlaylistId(), scheduleId, subScheduleId, regularPlaylists.get(playListIndex).getPlayListIntervalTime(), designLists.get(designIndex), designIndex);

                    playListTotalTime = Integer.parseInt(designLists.get(designIndex).getIntervalTime());
                    Timber.d("LOG : playListTotalTime %s", playListTotalTime);
                }
            } catch (IndexOutOfBoundsException ignored) {
                showClockScreen();
            }
        }
    }

    /**
     * Shows the logo on a dark background. Glide errors, such as a load started for a destroyed
     * activity, are dropped, and the loading box stays visible because it was shown first.
     */
    private void showLoadingScreen() {
        loadingContainer.setVisibility(VISIBLE);
        try {
            Glide.with(context).load(R.drawable.bg_logo).into(ivBackground);
            ivBackground.setPadding(0, 0, 0, 0);
            loadingContainer.setBackgroundColor(Color.parseColor("#00002e"));
        } catch (Exception ignored) {

        }
    }

    /**
     * Run directly by playCurrentSlide and then once a second by imageRunnable while the file is
     * missing. A missing file on a slide whose design type is 1 (an HTML design) is not polled,
     * because the page covers it.
     */
    private void showImage() {
        File fileName;
        try {
            releasePlayer(true);
            Timber.d("show image " + imageRetryCount + " " + loadingContainer.getVisibility());
            fileName = new File(mediaDirectory, currentMediaName);
            if (!fileName.exists()) {
                if (slideshowList.get(slideshowIndex).getDesignType() != 1) {
                    imageRetryCount++;
                    waitForImage();
                }
                return;
            }
            loadingContainer.setVisibility(GONE);
            // Any name containing ".gif" goes to the GIF box through Glide, which animates it;
            // others go to the image switcher with a fade. Example: "promo.gif" and "a.gif.png"
            // both take the GIF path.
            if (!fileName.getName().contains(".gif")) {
                gifContainer.setVisibility(GONE);
                imageContainer.setVisibility(VISIBLE);
                try {
                    // ImageSwitcher.setImageURI sets the image on its hidden child and shows it
                    // with the in and out animations. If it throws, Glide loads the file into the
                    // current child instead.
                    imageSwitcher.setImageURI(Uri.fromFile(fileName));
                } catch (Exception e) {
                    Glide.with(context)
                            .load(Uri.fromFile(fileName))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    imageSwitcher.setImageDrawable(resource);
                                    return true;
                                }
                            })
                            .centerCrop()
                            .into((ImageView) imageSwitcher.getCurrentView());
                }
                return;
            }
            gifContainer.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.getLocalizedMessage();
            return;
        }
        try {
            // GIF branch: the container is already visible, and Glide plays the animation in
            // mediaImageView.
            Glide.with(context).load(Uri.fromFile(fileName)).into(mediaImageView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Body of videoRunnable. It plays the file once it exists, otherwise it counts one more check
     * and waits again. An exception ends the polling, since nothing is re-posted.
     */
    private void showVideo() {
        try {
            Timber.d("check video " + videoRetryCount + " " + loadingContainer.getVisibility());
            File videoFile = new File(mediaDirectory, currentVideoName);
            if (videoFile.exists()) {
                loadingContainer.setVisibility(GONE);
                playVideoFile(videoFile);
            } else {
                videoRetryCount++;
                waitForVideo();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Finds the schedule slot for the sub-schedule at currentTime and plays its playlists. It
     * first tries a slot stored with day "0", then one with the weekday that checkSchedule saved
     * under "days".
     */
    private void startPlaylist(boolean isSchedule, String currentTime, int currentSubScheduleId) {
        // Zeroed so the first playCurrentSlide call charges nothing against the new design's time.
        playListTotalTime = 0;
        slideIntervalTime = 0;
        ScheduleTime scheduleTime = AppController.peekInstance().getDatabase().scheduleTimeDao().findForSubSchedule(currentTime, "0", String.valueOf(currentSubScheduleId));
        if (scheduleTime == null) {
            scheduleTime = AppController.peekInstance().getDatabase().scheduleTimeDao().findForSubSchedule(currentTime, String.valueOf(Prefs.getInt("days", 0)), String.valueOf(currentSubScheduleId));
        }
        if (scheduleTime != null) {
            // Playlists are read by the slot's sub-schedule and play time; an empty result shows
            // the clock instead of falling back.
            List<Playlist> playlistArrayList = AppController.peekInstance().getDatabase().playlistDao().getByPlayTime(Integer.parseInt(scheduleTime.getSubScheduleId()), scheduleTime.getSchedulePlayTimeId());
            Timber.d("LOG : startPlaylist : RegularList size -> %s", new Gson().toJson(playlistArrayList));
            if (!playlistArrayList.isEmpty()) {
                setSubScheduleId(currentSubScheduleId);
                setDesignCounter(0);
                setPlayListCounter(0);
                setDefaultPlayLists(null);
                setRegularPlayList(playlistArrayList);
                // Uses playListIndex, which was just reset to 0, and subScheduleId, which was just
                // set, so the designs come from the first playlist of this sub-schedule.
                setDesignLists(AppController.peekInstance().getDatabase().designListDao().getByPlaylist(playlistArrayList.get(playListIndex).getPlaylistId(), scheduleId, subScheduleId, playlistArrayList.get(playListIndex).getSchedulePlayTimeId(), playlistArrayList.get(playListIndex).getSequence()));
                playCurrentPlaylist();
            } else {
                showClockScreen();
            }
        } else {
            // Only the event path passes true, so a missing slot falls back once to the first
            // active regular sub-schedule with false, and the recursion goes at most one level
            // deep.
            if (isSchedule) {
                List<SubScheduleRegular> subScheduleRegularArrayList = AppController.peekInstance().getDatabase().subScheduleRegularDao().getActiveForSchedule(scheduleId, AppUtils.getCurrentDateTime());
                Timber.d("LOG : subScheduleRegularArrayList %s", new Gson().toJson(subScheduleRegularArrayList));
                if (!subScheduleRegularArrayList.isEmpty()) {
                    startPlaylist(false, currentTime, subScheduleRegularArrayList.get(0).getSubScheduleId());
                } else {
                    startDefaultPlaylist();
                }
            } else {
                Timber.d("LOG : startPlaylist ELSE ELSE");
                startDefaultPlaylist();
            }
        }
    }

    /**
     * Stops every pending slide, image, video and HTML retry runnable, zeroes the indices, leaves
     * default mode, replaces the clock timer and releases the player. The time counters are left
     * for startPlaylist and playCurrentPlaylist to set.
     */
    private void resetPlayback() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(slideshowRunnable);
        }
        if (imageHandler != null) {
            imageHandler.removeCallbacks(imageRunnable);
        }
        if (videoHandler != null) {
            videoHandler.removeCallbacks(videoRunnable);
        }
        if (downloadHandler != null) {
            downloadHandler.removeCallbacks(retryRunnable);
        }
        designIndex = 0;
        playListIndex = 0;
        slideshowIndex = 0;
        isDefaultPlaylist = false;
        clockTimer.cancel();
        clockTimer = new Timer();
        releasePlayer(true);
    }

    private void showDownloading() {
        releasePlayer(true);
        showLoadingScreen();
        webView.setVisibility(GONE);
        webView.loadUrl("file:///");
        overlayText.setVisibility(GONE);
        Timber.d("Downloading...");
        downloadHandler.postDelayed(retryRunnable, 5000L);
    }

    /**
     * Wraps a file path or URL in the media source type that Util.inferContentType derives from
     * it. Example: ".m3u8" gives HLS, ".mpd" gives DASH, and a plain ".mp4" gives progressive. Any
     * other type value throws IllegalStateException.
     */
    private MediaSource createMediaSource(String url) {
        MediaItem mediaItem = MediaItem.fromUri(url);
        /** Data source factory */
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(
                        getContext(),
                        Util.getUserAgent(getContext(), getContext().getPackageName()));
        // DefaultDataSourceFactory serves both local paths and http(s) URLs, with a user agent
        // built from the package name.
        int type = Util.inferContentType(url);
        switch (type) {
            case C.CONTENT_TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            case C.CONTENT_TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            case C.CONTENT_TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            case C.CONTENT_TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Inflates the layout with attachToRoot false and then adds it with addView, so the inflated
     * root becomes this view's only child. The views must be found before setupWebView, which
     * configures webView.
     */
    @SuppressLint("MissingInflatedId")
    private void initViews() {
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.ENGLISH);
        // Reassigns the shared static folder; every instance computes the same path from the app's
        // files directory.
        mediaDirectory = new File(context.getFilesDir(), "SampleDigitalMenuZip");
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.v_media_view, this, false);
        playerView = view.findViewById(R.id.playerView);
        imageSwitcher = view.findViewById(R.id.imageSwitcher);
        mediaImageView = view.findViewById(R.id.media_image_view);
        imageContainer = view.findViewById(R.id.image_box);
        gifContainer = view.findViewById(R.id.gif_box);
        loadingContainer = view.findViewById(R.id.loading_box);
        ivBackground = view.findViewById(R.id.iv_background);
        webView = view.findViewById(R.id.webView);
        overlayText = view.findViewById(R.id.overlay_text);
        addView(view);
        mainHandler = new Handler(Looper.getMainLooper());
        setupWebView();

        playAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this.getContext(),
                R.animator.bounce_animation);
        htmlAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this.getContext(),
                R.animator.rotation_animation);

        // ImageSwitcher calls the factory to create its two children, and the fade animations play
        // on each image change.
        imageSwitcher.setFactory(this::createImageView);
        imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(
                this.getContext(),
                android.R.anim.fade_in));

        imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(
                this.getContext(),
                android.R.anim.fade_out));
    }

    /**
     * The unzipped design is opened from a file URL, so JavaScript and file access let index.html
     * run its scripts and reach its sibling files. No cache means changed files on disk load
     * fresh.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the renderer keeps a bound priority; true waives that while the WebView
            // is not visible.
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
        }

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // An alpha of 1 out of 255 makes the WebView background almost fully transparent black.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // Pages showing a video element get a bundled poster bitmap when the WebView
                // supplies none.
                if (super.getDefaultVideoPoster() == null) {
                    return BitmapFactory.decodeResource(context.getResources(), R.drawable.v_default_poster);
                } else {
                    return super.getDefaultVideoPoster();
                }
            }
        });

        // Logs page starts and finishes with the screen id; loading itself proceeds as
        // WebViewClient does by default.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.d("onPageFinished " + screenId + " onPageFinished " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Timber.d("onPageStarted " + screenId + " onPageStarted " + url);
            }
        });
    }

    /**
     * Builds the switcher's full-size, centre-cropped children; they take FrameLayout params
     * because ImageSwitcher is a FrameLayout.
     */
    private View createImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * Body of slideshowRunnable. It charges the ending slide's interval and moves to the next
     * slide. A slide whose interval is 0 is charged whatever slideIntervalTime last held.
     */
    private void advanceSlide() {
        if (!slideshowList.isEmpty()) {
            try {
                if (slideshowList.get(slideshowIndex).getSlideshow_interval_time() != 0) {
                    slideIntervalTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();
                }
                slideshowIndex++;
                playCurrentSlide();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a design's page from mediaDirectory. The folder name is the uploaded file's name
     * without ".zip". Example: ".../menu.zip" opens mediaDirectory/menu/index.html. A missing
     * folder or index starts showDownloading, and a null design only hides the WebView.
     */
    public void loadHtml(DesignList designList) {
        loadingContainer.setVisibility(GONE);
        if (designList != null) {
            // The page is reloaded unless lastHtmlUrl is non-empty and equals the design's HTML
            // path, ignoring case.
            if (lastHtmlUrl.equalsIgnoreCase("") || !lastHtmlUrl.equalsIgnoreCase(designList.getUploadedHtml())) {
                webView.setVisibility(View.VISIBLE);
                htmlAnimator.setTarget(webView);
                htmlAnimator.start();

                File designFile = new File(designList.getUploadedHtml());
                String folderName = designFile.getName().replace(".zip", "");
                File htmlFile = new File(mediaDirectory, folderName);

                Timber.d("Html File %s", designFile.getPath());
                if (htmlIndexFile != null) {
                    htmlIndexFile = null;
                }
                htmlIndexFile = new File(htmlFile, "index.html");
                if (htmlFile.exists() && htmlIndexFile.exists()) {
                    // Once set, later slides of the same design keep this page instead of loading
                    // it again.
                    isHtmlLoaded = true;
                    webView.loadUrl("file:///" + htmlIndexFile);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    webView.setVisibility(INVISIBLE);
                    Timber.e("%s Html File not exist", screenId);
                    showDownloading();
                }
            }
        } else {
            webView.setVisibility(INVISIBLE);
            Timber.e("%s Html File not exist", screenId);
        }
    }

    /**
     * Records the names of the schedule, playlist and design now playing in this screen's
     * WhatsPlaying row. It writes only when a schedule slot matches the current minute.
     */
    public void updateNowPlaying() {
        AppController.getSharedInstance().getDatabase().whatsPlayingDao().getAll();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int day_of_month = calendar.get(Calendar.DATE);
        int month_of_year = calendar.get(Calendar.MONTH);
        int hour_of_day = calendar.get(Calendar.HOUR_OF_DAY);
        int minute_of_hour = calendar.get(Calendar.MINUTE);
        // Calendar gives Sunday 1 through Saturday 7. Subtracting 1 and mapping 0 to 7 gives
        // Monday 1 through Sunday 7. Example: Wednesday is 4, which becomes 3.
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        day_of_week = day_of_week != 0 ? day_of_week : 7;
        // Slots are matched at minute precision with seconds fixed to 00. Example: 9:05 becomes
        // "09:05:00".
        String sMinutes = String.format(Locale.ENGLISH, "%02d", minute_of_hour);
        String sHours = String.format(Locale.ENGLISH, "%02d", hour_of_day);
        ScheduleTime scheduleTime = null;
        // During hour 0 the previous day's slot is tried first, presumably so a slot running past
        // midnight still matches. On Monday this looks up Sunday, day 7.
        if (hour_of_day == 0)
            scheduleTime = AppController.getSharedInstance().getDatabase().scheduleTimeDao().findForSchedule(scheduleId, day_of_week == 1 ? 7 : day_of_week - 1, sHours + ":" + sMinutes + ":00");
        if (scheduleTime == null) {
            scheduleTime = AppController.getSharedInstance().getDatabase().scheduleTimeDao().findForSchedule(scheduleId, day_of_week, sHours + ":" + sMinutes + ":00");
        }
        if (scheduleTime != null) {
            int schedulePlayTimeId = scheduleTime.getSchedulePlayTimeId();

            String designName = "", playListName = "", scheduleName = "";
            int designSlideshowMediaId = slideshowList.get(slideshowIndex).getDesignSlideshowMediaId();
            String designId = slideshowList.get(slideshowIndex).getDesignId();
            String playListId = slideshowList.get(slideshowIndex).getPlaylistId();
            // For designs with a non-zero type, the names are read by id. If any lookup returns
            // null, the NullPointerException ends playCurrentSlide's step in its catch block.
            if (slideshowList.get(slideshowIndex).getDesignType() != 0) {
                scheduleName = AppController.getSharedInstance().getDatabase().scheduleDetailDao().getById(scheduleId).getScheduleName();
                playListName = AppController.getSharedInstance().getDatabase().playlistDao().getByPlaylistId(playListId).getPlaylistName();
                designName = AppController.getSharedInstance().getDatabase().designListDao().getByDesignId(designId).getDesignName();
            } else {
                // Media-only designs take their names from the matching slideshow row; when no row
                // matches, the names stay empty.
                SlideshowList slideshowModel = AppController.getSharedInstance().getDatabase().slideshowDao().getByMedia(String.valueOf(scheduleId), subScheduleId, schedulePlayTimeId, designSlideshowMediaId);
                if (slideshowModel != null) {
                    scheduleName = slideshowModel.getScheduleName();
                    playListName = slideshowModel.getPlaylistName();
                    designName = slideshowModel.getDesignName();
                }
            }
            // This screen's existing row is updated, otherwise one is inserted; the screen name is
            // written empty either way.
            WhatsPlaying whatsPlaying = AppController.getSharedInstance().getDatabase().whatsPlayingDao().getById(screenId);
            if (whatsPlaying != null) {
                whatsPlaying.setScreenName("");
                whatsPlaying.setDesignName(designName);
                whatsPlaying.setPlaylistName(playListName);
                whatsPlaying.setScheduleName(scheduleName);
                AppController.getSharedInstance().getDatabase().whatsPlayingDao().update(whatsPlaying);
            } else {
                WhatsPlaying nowPlaying = new WhatsPlaying(screenId, "", designName, playListName, scheduleName);
                AppController.getSharedInstance().getDatabase().whatsPlayingDao().insert(nowPlaying);
            }
        }
    }

    /**
     * Shows the "no design" prompt with a clock ticking every second, until resetPlayback or the
     * detach cancels the repeating task on clockTimer. The cast requires the view's context to be a
     * ScreenActivity.
     */
    public void showClockScreen() {
        // Cancels all pending slide and retry work so that nothing replaces the clock.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(slideshowRunnable);
        }
        if (imageHandler != null) {
            imageHandler.removeCallbacks(imageRunnable);
        }
        if (videoHandler != null) {
            videoHandler.removeCallbacks(videoRunnable);
        }
        if (downloadHandler != null) {
            downloadHandler.removeCallbacks(retryRunnable);
        }

        releasePlayer(true);
        loadingContainer.setVisibility(View.GONE);
        imageContainer.setVisibility(View.VISIBLE);
        imageSwitcher.setImageURI(Uri.parse(""));
        webView.setVisibility(INVISIBLE);
        overlayText.setVisibility(VISIBLE);

        overlayText.setTextColor(Color.WHITE);
        overlayText.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        overlayText.setLayoutParams(params);

        // The Timer runs on its own thread, so each tick posts the text update to the activity's
        // UI thread. Each call adds one more task, and resetPlayback or the detach cancels them
        // all together.
        clockTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((ScreenActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void run() {
                        overlayText.setText(context.getResources().getString(R.string.prompt_no_design) + "\n" + clockFormat.format(Calendar.getInstance().getTime()));
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Runs one step of the playback loop. playListTotalTime is the time left for the current
     * design, and each call first charges it with slideIntervalTime, the length of the slide that
     * just finished. Example: a design with interval 30 and three 10-second slides gives 30, then
     * 20, 10 and 0, and at 0 the next design starts. Any exception ends the step; the default
     * playlist then re-runs checkSchedule, and a scheduled slide still keeps its time (the rest of
     * the design's time when it has none or more) before the next one plays.
     */
    public void playCurrentSlide() {
        // A region taken off the screen while its slides were loading plays no more.
        if (detached) return;
        try {
            System.gc();
            System.runFinalization();
            // The player is released and dropped at the start of every slide, so each video slide
            // builds a new one.
            releasePlayer(true);

            // Example: a design of 25 seconds with 10-second images runs 25, 15 and 5. With 5
            // left, the timer fires after 5 seconds, the charge of 10 brings it to -5, and the
            // next design starts.
            playListTotalTime = playListTotalTime - slideIntervalTime;

            Timber.d("LOG : playListTotalTime -> %d, playListMediaTime -> %d, ScreenID -> %d ", playListTotalTime, slideIntervalTime, screenId);
            if (playListTotalTime <= 0) {
                Timber.d("LOG : TIME 0");
                // Zeroed so the next design's first slide is not charged for this one.
                slideIntervalTime = 0;
                designIndex++;
                playCurrentPlaylist();
            } else {
                // Example: with 3 slides, index 3 wraps to 0, so a design repeats its slides until
                // its time runs out.
                if (slideshowIndex >= slideshowList.size()) {
                    slideshowIndex = 0;
                }
                if (!slideshowList.isEmpty()) {
                    Timber.d("LOG : seconds " + slideshowList.get(slideshowIndex).getSlideshow_interval_time() + " media " + slideshowList.get(slideshowIndex).getMediaName());
                    // Media type "0" takes the image path and "1" the video path; any other value,
                    // or null, hides the image views.
                    if (slideshowList.get(slideshowIndex).getMediaType() != null && slideshowList.get(slideshowIndex).getMediaType().equalsIgnoreCase("0")) {
                        isImageMedia = true;
                        imageRetryCount = 0;
                        File currentFile = new File(slideshowList.get(slideshowIndex).getMediaName());
                        currentMediaName = currentFile.getName();
                        showImage();

                        mainHandler.removeCallbacks(slideshowRunnable);
                        int slideshowIntervalTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();

                        // The timer fires at the sooner of the slide's interval and the time left
                        // for the design; an interval of 0 takes all the time left. Example: with
                        // 20 seconds left, a 30-second slide fires after 20, a 5-second slide
                        // after 5, and a 0 slide after 20.
                        if (playListTotalTime - slideshowIntervalTime < 0) {
                            mainHandler.postDelayed(slideshowRunnable, playListTotalTime * 1000L);
                        } else {
                            if (slideshowIntervalTime != 0) {
                                mainHandler.postDelayed(slideshowRunnable, slideshowIntervalTime * 1000L);
                            } else {
                                if (playListTotalTime - slideshowIntervalTime != 0) {
                                    mainHandler.postDelayed(slideshowRunnable, (playListTotalTime - slideshowIntervalTime) * 1000L);
                                }
                            }
                        }
                    } else if (slideshowList.get(slideshowIndex).getMediaType() != null && slideshowList.get(slideshowIndex).getMediaType().equalsIgnoreCase("1")) {
                        File currentFile = new File(slideshowList.get(slideshowIndex).getMediaName());
                        videoFile = new File(mediaDirectory, currentFile.getName());
                        currentVideoName = new File(slideshowList.get(slideshowIndex).getMediaName()).getName();
                        videoRetryCount = 0;
                        loadingContainer.setVisibility(GONE);
                        mainHandler.removeCallbacks(slideshowRunnable);
                        if (videoFile.exists()) {
                            playVideoFile(videoFile);
                        } else {
                            new VideoSizeTask(slideshowList.get(slideshowIndex).getMediaName()).execute();
                        }
                        // Cleared only after playVideoFile, so inside that call isImageMedia still
                        // reflects the previous slide.
                        isImageMedia = false;
                        imageContainer.setVisibility(GONE);
                        gifContainer.setVisibility(GONE);
                        imageSwitcher.setImageURI(null);
                        overlayText.setVisibility(GONE);
                    } else {
                        imageContainer.setVisibility(GONE);
                        gifContainer.setVisibility(GONE);
                        imageSwitcher.setImageURI(null);
                        overlayText.setVisibility(GONE);
                    }
                    // Design type 1 loads the design row and shows its HTML page once per design.
                    // Default designs are found by playlist id, and scheduled ones by playlist,
                    // schedule and design ids.
                    if (slideshowList.get(slideshowIndex).getDesignType() == 1) {
                        DesignList designList;
                        if (isDefaultPlaylist) {
                            designList = AppController.peekInstance().getDatabase().defaultDesignListDao().getByPlaylistId(slideshowList.get(slideshowIndex).getPlaylistId());
                        } else {
                            designList = AppController.peekInstance().getDatabase().designListDao().findByKeys(slideshowList.get(slideshowIndex).getPlaylistId(), slideshowList.get(slideshowIndex).getScheduleId(), slideshowList.get(slideshowIndex).getDesignId());
                        }
                        Timber.d(screenId + " loadHtml Method " + Integer.parseInt(designList.getIntervalTime()));
                        if (!isHtmlLoaded) {
                            loadHtml(designList);
                        }
                        // With background media "1", the slide's own media and timer run with the
                        // text overlay.
                        if (slideshowList.get(slideshowIndex).getIsBackgroundMediaAdded().equalsIgnoreCase("1")) {
                            applyOverlay(slideshowList.get(slideshowIndex));
                        } else {
                            // Without background media, the page alone fills the slide, and the
                            // timer posted here replaces any image timer. Example: a 30-second
                            // design charges 30 on the next call and ends after one pass.
                            webView.setVisibility(View.VISIBLE);
                            mainHandler.removeCallbacks(slideshowRunnable);
                            slideIntervalTime = Integer.parseInt(designList.getIntervalTime());
                            mainHandler.postDelayed(slideshowRunnable, slideIntervalTime * 1000L);
                        }
                    } else if (slideshowList.get(slideshowIndex).getDesignType() == 0) {
                        // Media-only designs clear the HTML state, so the next HTML design loads
                        // its page again, and they hide the WebView.
                        isHtmlLoaded = false;
                        applyOverlay(slideshowList.get(slideshowIndex));
                        lastHtmlUrl = "";
                        webView.setVisibility(INVISIBLE);
                    } else {
                        isHtmlLoaded = false;
                        overlayText.setVisibility(GONE);
                        lastHtmlUrl = "";
                        webView.setVisibility(INVISIBLE);
                    }
                }
                // Report rows are written only for timed slides that are neither HTML pages nor
                // default content, and only when reporting is enabled in Prefs. An empty
                // slideshowList makes get throw here, and the catch below takes over.
                if (slideshowList.get(slideshowIndex).getSlideshow_interval_time() != 0 && !isHtmlLoaded && !isDefaultPlaylist) {
                    if (Prefs.getString("is_media_reporting_enable", "0").equalsIgnoreCase("1")) {
                        Date currentTime = Calendar.getInstance().getTime();
                        ReportingLog reportingLog = new ReportingLog(
                                Prefs.getString("device_account_id", ""),
                                Prefs.getString("device_organization_id", ""),
                                Prefs.getString("account_id", ""),
                                Prefs.getString("device_name", ""),
                                Prefs.getString("device_unique_id", ""),
                                Prefs.getString("device_link_code", ""),
                                dateTimeFormat.format(currentTime),
                                "",
                                slideshowList.get(slideshowIndex).getDesignId(),
                                slideshowList.get(slideshowIndex).getDesignName(),
                                slideshowList.get(slideshowIndex).getPlaylistId(),
                                slideshowList.get(slideshowIndex).getPlaylistName(),
                                String.valueOf(getScheduleId()),
                                slideshowList.get(slideshowIndex).getScheduleName(),
                                String.valueOf(getScreenId()),
                                String.valueOf(slideshowList.get(slideshowIndex).getSlideshow_interval_time()),
                                "display.signage.example",
                                String.valueOf(slideshowList.get(slideshowIndex).getDesignSlideshowMediaId()),
                                slideshowList.get(slideshowIndex).getMediaName().substring(slideshowList.get(slideshowIndex).getMediaName().lastIndexOf('/') + 1));
                        AppController.peekInstance().getDatabase().reportingLogDao().insert(reportingLog);
                    }
                }
                updateNowPlaying();
            }
        } catch (Exception e) {
            // In default mode, an error starts the whole schedule check again. A scheduled slide
            // with time left is re-timed instead. Example: with 20 seconds left, a 30-second or
            // 0-second slide waits 20, and a 5-second slide waits 5. Otherwise nothing is
            // scheduled.
            if (isDefaultPlaylist) {
                checkSchedule();
            } else if (playListTotalTime > 0 && slideshowIndex < slideshowList.size()) {
                int slideTime = slideshowList.get(slideshowIndex).getSlideshow_interval_time();
                slideIntervalTime = slideTime != 0 && slideTime < playListTotalTime ? slideTime : playListTotalTime;
                mainHandler.removeCallbacks(slideshowRunnable);
                mainHandler.postDelayed(slideshowRunnable, slideIntervalTime * 1000L);
            }
        }
    }

    /**
     * Releases any player. The reference is dropped and the surface hidden only when isImage or
     * isImageMedia is true; with false during a video slide, the released player stays in the
     * field until a later call with true. IllegalStateException from release is ignored.
     */
    public void releasePlayer(boolean isImage) {
        try {
            if (player != null) {
                player.release();
                if (isImageMedia || isImage) {
                    player = null;
                    Objects.requireNonNull(playerView.getVideoSurfaceView()).setVisibility(GONE);
                }
            }
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Starts the bounce animation on the WebView, then reads the default design's slides on a
     * background task. The task's constructor also copies isDefaultPlaylist into the view.
     */
    public void loadDefaultSlides(boolean isDefaultPlaylist, int playlistId, String intervalTime, DesignList designList, int designIndex) {

        playAnimator.setTarget(webView);
        playAnimator.start();

        new DefaultSlideshowLoadTask(isDefaultPlaylist, playlistId, scheduleId, subScheduleId, intervalTime, designList).execute();
    }

    /**
     * Like loadDefaultSlides for scheduled designs; the task gets the scheduleId and subScheduleId
     * passed in here, which shadow the fields of the same names.
     */
    public void loadRegularSlides(boolean isDefaultPlaylist, int playlistId, long scheduleId, long subScheduleId, String playListIntervalTime, DesignList designList, int designIndex) {

        playAnimator.setTarget(webView);
        playAnimator.start();

        new SlideshowLoadTask(isDefaultPlaylist, playlistId, scheduleId, subScheduleId, playListIntervalTime, designList, designIndex).execute();
    }

    /**
     * Reads every default playlist off the main thread; loadDefaultPlaylist then starts them on
     * the main thread.
     */
    public void startDefaultPlaylist() {
        Timber.d("LOG : startDefaultPlaylist");
        new DefaultPlaylistLoadTask().execute();
    }

    public int getScheduleId() {
        return scheduleId;
    }

    /**
     * checkSchedule and the database lookups all key on this field, so it is set before
     * checkSchedule runs.
     */
    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getScreenId() {
        return screenId;
    }

    /**
     * Keys this screen's WhatsPlaying row and the report rows, and tags log lines.
     */
    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }

    public int getSubScheduleId() {
        return subScheduleId;
    }

    /**
     * startPlaylist sets this itself before loading the designs of the sub-schedule it found.
     */
    public void setSubScheduleId(int subScheduleId) {
        this.subScheduleId = subScheduleId;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Timber.d("%d --> Detach", screenId);
        // Set first, so a load task that finishes after the detach reaches playCurrentSlide and
        // returns at once.
        detached = true;
        releasePlayer(true);
        clockTimer.cancel();
        clockTimer = new Timer();

        if (mainHandler != null) {
            mainHandler.removeCallbacks(slideshowRunnable);
        }
        if (downloadHandler != null) {
            downloadHandler.removeCallbacks(retryRunnable);
        }
        if (imageHandler != null) {
            imageHandler.removeCallbacks(imageRunnable);
        }
        if (videoHandler != null) {
            videoHandler.removeCallbacks(videoRunnable);
        }
    }

    /**
     * Clears the contents of the list held before and then keeps the new reference, which may be
     * null. Passing the list already held empties it.
     */
    public void setDefaultPlayLists(List<DefaultPlaylist> defaultPlaylists) {
        if (defaultPlaylistList != null) {
            defaultPlaylistList.clear();
        }
        defaultPlaylistList = defaultPlaylists;
    }

    public void setDesignCounter(int designCounter) {
        designIndex = designCounter;
    }

    public void setPlayListCounter(int playListCounter) {
        playListIndex = playListCounter;
    }

    /**
     * Same ownership as setDefaultPlayLists: the old list's contents are cleared, so passing the
     * list already held leaves it empty.
     */
    public void setRegularPlayList(List<Playlist> regularPlayList) {
        if (regularPlaylists != null) {
            regularPlaylists.clear();
        }
        regularPlaylists = regularPlayList;
    }

    /**
     * Keeps the caller's list itself. playCurrentPlaylist later clears it and, in the regular
     * branch, refills it in place.
     */
    public void setDesignLists(List<DesignList> designLists) {
        this.designLists = designLists;
    }

    /**
     * Entry point for playback. It resets all state, then checks the schedule: active events take
     * priority, then active regular sub-schedules, then the default playlist. Only the first
     * sub-schedule in each list is used.
     */
    public void checkSchedule() {
        resetPlayback();
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        String currentTime = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second);
        // Stores the weekday as Monday 1 through Sunday 7 for startPlaylist and SlideshowLoadTask.
        // Example: Sunday gives DAY_OF_WEEK 1, which becomes 7, and Tuesday gives 3, which becomes
        // 2.
        Prefs.putInt("days", day != 1 ? day - 1 : 7);
        Timber.d("LOG : check schedule for screen id %d current time %s schedule id %d", screenId, currentTime, scheduleId);

        if (AppController.peekInstance().getDatabase().scheduleDetailDao().getById(scheduleId) != null) {
            List<SubScheduleRegular> subScheduleRegularArrayList = new ArrayList<>();
            List<SubScheduleEvents> subScheduleEventsArrayList = new ArrayList<>();
            if (!AppController.peekInstance().getDatabase().subScheduleDao().getBySchedule(scheduleId).isEmpty()) {
                Timber.d("LOG : Schedule ID %d", scheduleId);
                String currentDateTime = AppUtils.getCurrentDateTime();

                Timber.d("LOG : checkScheduleForScreen : Schedule ID %d", scheduleId);
                Timber.d("LOG : checkScheduleForScreen : Current DateTime %s", currentDateTime);

                subScheduleEventsArrayList.addAll(AppController.peekInstance().getDatabase().subScheduleEventsDao().getEvents(scheduleId, currentDateTime));
                Timber.d("LOG : checkScheduleForScreen : eventsList -> %s", new Gson().toJson(subScheduleEventsArrayList));
                if (!subScheduleEventsArrayList.isEmpty()) {
                    // Events pass true, so when no slot matches now, startPlaylist falls back to
                    // the active regular sub-schedule.
                    startPlaylist(true, currentTime, subScheduleEventsArrayList.get(0).getSubScheduleId());
                } else {
                    subScheduleRegularArrayList.addAll(AppController.peekInstance().getDatabase().subScheduleRegularDao().getActiveForSchedule(scheduleId, currentDateTime));
                    Timber.d("LOG : checkScheduleForScreen : RegularList -> %s", new Gson().toJson(subScheduleRegularArrayList));
                    if (!subScheduleRegularArrayList.isEmpty()) {
                        startPlaylist(false, currentTime, subScheduleRegularArrayList.get(0).getSubScheduleId());
                    } else {
                        startDefaultPlaylist();
                    }
                }
            } else {
                Timber.d("LOG : checkScheduleForScreen : ELSE ELSE");
                startDefaultPlaylist();
            }
        } else {
            Timber.d("LOG : checkScheduleForScreen : FINAL ELSE");
            startDefaultPlaylist();
        }
    }

    /**
     * Loads the slides for one scheduled design. A design without slideshow rows becomes one slide
     * built from the design itself, for example an HTML design. The slides are read on a background
     * thread into a list of the task's own, and slideshowList, which the main thread reads, takes
     * them on the main thread.
     */
    private class SlideshowLoadTask extends AsyncTask<Void, Void, Void> {
        final List<SlideshowList> loaded = new ArrayList<>();
        int playlistId;
        long scheduleId, subScheduleId;
        String intervalTime;
        DesignList designList;
        int designIndex;
        boolean isDefaultPlaylist;

        public SlideshowLoadTask(boolean isDefaultPlaylist, int playlistId, long scheduleId, long subScheduleId, String intervalTime, DesignList designList, int designIndex) {
            this.playlistId = playlistId;
            this.scheduleId = scheduleId;
            this.subScheduleId = subScheduleId;
            this.intervalTime = intervalTime;
            this.designList = designList;
            this.designIndex = designIndex;
            this.isDefaultPlaylist = isDefaultPlaylist;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The first query only tests whether the design has slideshow rows at all. The
            // narrower query below, by weekday, play time, design index and sequence, supplies the
            // slides. If it finds none, the list stays empty and the clock shows.
            List<SlideshowList> slideshowModelList = AppController.peekInstance().getDatabase().slideshowDao().getSlideshows(scheduleId, subScheduleId, playlistId, designList.getDesignId());
            if (slideshowModelList.isEmpty()) {
                // The single fallback slide lasts the design's interval, so it fills the whole
                // design time.
                SlideshowList slideshowModel = new SlideshowList(designList.getDesignType(), designList.getUploadedHtml(), designList.getIsBackgroundMedia(), Integer.parseInt(designList.getIntervalTime()), String.valueOf(designList.getDesignId()), String.valueOf(designList.getScheduleId()), String.valueOf(designList.getPlaylistId()));
                loaded.add(slideshowModel);
            } else {
                List<SlideshowList> slideshowModels = AppController.peekInstance().getDatabase().slideshowDao().getScheduledSlideshows(scheduleId, subScheduleId, playlistId, designList.getDesignId(), Prefs.getInt("days", 0), designList.getSchedulePlayTimeId(), designIndex, designList.getSequence());
                for (int i = 0; i < slideshowModels.size(); i++) {
                    SlideshowList slideshowModel = slideshowModels.get(i);
                    // Each row is copied into a new object. The HTML link and the background-media
                    // flag come from the design rather than from the row.
                    SlideshowList posSlideshowModel = new SlideshowList();
                    posSlideshowModel.setDesignId(slideshowModel.getDesignId());
                    posSlideshowModel.setDesignName(slideshowModel.getDesignName());
                    posSlideshowModel.setPlaylistId(slideshowModel.getPlaylistId());
                    posSlideshowModel.setPlaylistName(slideshowModel.getPlaylistName());
                    posSlideshowModel.setScheduleId(slideshowModel.getScheduleId());
                    posSlideshowModel.setScheduleName(slideshowModel.getScheduleName());
                    posSlideshowModel.setDesignSlideshowMediaId(slideshowModel.getDesignSlideshowMediaId());
                    posSlideshowModel.setTextOnMedia(slideshowModel.getTextOnMedia());
                    posSlideshowModel.setMediaType(slideshowModel.getMediaType());
                    posSlideshowModel.setMediaName(slideshowModel.getMediaName());
                    posSlideshowModel.setDisplayPosition(slideshowModel.getDisplayPosition());
                    posSlideshowModel.setAlignment(slideshowModel.getAlignment());
                    posSlideshowModel.setDesignType(slideshowModel.getDesignType());
                    posSlideshowModel.setIsBackgroundColorApplicable(slideshowModel.getIsBackgroundColorApplicable());
                    posSlideshowModel.setBackgroundColor(slideshowModel.getBackgroundColor());
                    posSlideshowModel.setUploaded_html_link(designList.getUploadedHtml());
                    posSlideshowModel.setIsBackgroundMediaAdded(designList.getIsBackgroundMedia());
                    posSlideshowModel.setSlideshow_interval_time(slideshowModel.getSlideshow_interval_time());
                    loaded.add(posSlideshowModel);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            slideshowList.clear();
            slideshowList.addAll(loaded);
            // No matching slides for the current day and play time leads to the clock screen.
            if (slideshowList.size() > 0) {
                slideshowIndex = 0;
                playCurrentSlide();
            } else {
                showClockScreen();
            }
        }
    }

    /**
     * Default-playlist variant. The constructor also sets the view's isDefaultPlaylist.
     */
    private class DefaultSlideshowLoadTask extends AsyncTask<Void, Void, Void> {
        final List<SlideshowList> loaded = new ArrayList<>();
        int playlistId;
        long scheduleId, subScheduleId;
        String intervalTime;
        DesignList designList;

        public DefaultSlideshowLoadTask(boolean isDefaultPlaylist, int playlistId, long scheduleId, long subScheduleId, String intervalTime, DesignList designList) {
            this.playlistId = playlistId;
            this.scheduleId = scheduleId;
            this.subScheduleId = subScheduleId;
            this.intervalTime = intervalTime;
            this.designList = designList;
            VMediaView.this.isDefaultPlaylist = isDefaultPlaylist;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // One query by playlist and design, with no day or play-time filter.
            List<SlideshowList> slideshowModelList = AppController.peekInstance().getDatabase().defaultSlideshowDao().getByDesign(playlistId, designList.getDesignId());
            {
                if (slideshowModelList.isEmpty()) {
                    SlideshowList slideshowModel = new SlideshowList(designList.getDesignType(), designList.getUploadedHtml(), designList.getIsBackgroundMedia(), Integer.parseInt(designList.getIntervalTime()), String.valueOf(designList.getDesignId()), String.valueOf(designList.getScheduleId()), String.valueOf(designList.getPlaylistId()));
                    Timber.d("default slide show model %s", slideshowModel.getMediaName());
                    loaded.add(slideshowModel);
                } else {
                    List<SlideshowList> slideshowModels = slideshowModelList;
                    for (int i = 0; i < slideshowModels.size(); i++) {
                        SlideshowList slideshowModel = slideshowModels.get(i);
                        SlideshowList posSlideshowModel = new SlideshowList();
                        // Names are not copied here; report rows are skipped in default mode, and
                        // updateNowPlaying reads names from the database.
                        posSlideshowModel.setDesignId(slideshowModel.getDesignId());
                        posSlideshowModel.setPlaylistId(slideshowModel.getPlaylistId());
                        posSlideshowModel.setScheduleId(slideshowModel.getScheduleId());
                        posSlideshowModel.setDesignSlideshowMediaId(slideshowModel.getDesignSlideshowMediaId());
                        posSlideshowModel.setTextOnMedia(slideshowModel.getTextOnMedia());
                        posSlideshowModel.setMediaType(slideshowModel.getMediaType());
                        posSlideshowModel.setMediaName(slideshowModel.getMediaName());
                        posSlideshowModel.setDisplayPosition(slideshowModel.getDisplayPosition());
                        posSlideshowModel.setAlignment(slideshowModel.getAlignment());
                        posSlideshowModel.setDesignType(slideshowModel.getDesignType());
                        posSlideshowModel.setUploaded_html_link(designList.getUploadedHtml());
                        posSlideshowModel.setIsBackgroundMediaAdded(designList.getIsBackgroundMedia());
                        posSlideshowModel.setIsBackgroundColorApplicable(slideshowModel.getIsBackgroundColorApplicable());
                        posSlideshowModel.setBackgroundColor(slideshowModel.getBackgroundColor());
                        posSlideshowModel.setSlideshow_interval_time(slideshowModel.getSlideshow_interval_time());
                        Timber.d("default slide show model %s", posSlideshowModel.getMediaName());
                        loaded.add(posSlideshowModel);
                    }
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            slideshowList.clear();
            slideshowList.addAll(loaded);
            // When doInBackground returns normally, loaded holds at least one slide, either the
            // rows or the fallback, so no empty check is made.
            slideshowIndex = 0;
            playCurrentSlide();
        }
    }

    /**
     * Reads the remote video's Content-Length off the main thread. Under 200 MB it streams with
     * playVideoUrl, otherwise it waits for the download through waitForVideo. An unknown length,
     * or any IOException, gives 0, which counts as small.
     */
    private class VideoSizeTask extends AsyncTask<Void, Void, Void> {
        int videoSizeMb;
        String videoUrl;

        VideoSizeTask(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        private int getVideoSizeInMB() {
            int sizeInMB = 0;

            try {
                // A media name that is not a URL throws MalformedURLException, an IOException, so
                // the result is 0 and streaming is attempted.
                URL url = new URL(videoUrl);
                URLConnection connection = url.openConnection();
                connection.connect();

                long sizeInBytes;

                // getContentLengthLong exists from API 24; the int version returns -1 for lengths
                // over Integer.MAX_VALUE, which is then treated as unknown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    sizeInBytes = connection.getContentLengthLong();
                } else {
                    sizeInBytes = connection.getContentLength();
                }

                if (sizeInBytes > 0) {
                    long mb = 1024 * 1024; // Number of bytes in 1 MB
                    // Integer division truncates: 209,715,199 bytes gives 199 MB, so that file
                    // streams, while 209,715,200 bytes gives 200 and waits.
                    sizeInMB = (int) (sizeInBytes / mb);
                }
                // Only the length was needed: the connection is closed without reading the body.
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            } catch (IOException e) {
                return 0;
            }
            return sizeInMB;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            videoSizeMb = getVideoSizeInMB();
            Timber.d("video size %s", videoSizeMb);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Timber.d("LOG : Video Size : %d", videoSizeMb);
            if (videoSizeMb < 200) {
                // Reads the slide at slideshowIndex when the task finishes, which is the current
                // slide at that moment.
                playVideoUrl(slideshowList.get(slideshowIndex).getMediaName());
            } else {
                videoRetryCount++;
                waitForVideo();
            }
        }
    }

    private class DefaultPlaylistLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // AsyncTask makes writes in doInBackground visible to onPostExecute, which reads this
            // field on the main thread.
            defaultPlaylists = AppController.peekInstance().getDatabase().defaultPlaylistDao().getAll();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Timber.d("LOG : DefaultPlaylist : onPostExecute");
            loadDefaultPlaylist();
        }
    }
}
