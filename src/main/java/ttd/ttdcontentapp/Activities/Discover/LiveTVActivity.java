/*
 * Picks one of two stream addresses from the launching intent, attaches a media controller to the
 * video view and starts playback while the screen is being created. The toolbar's up arrow closes
 * the screen.
 */
package ttd.ttdcontentapp.Activities.Discover;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.VideoView;

import ttd.ttdcontentapp.Constants.ContentAppConfigs;
import ttd.ttdcontentapp.R;

/**
 * Plays the Telugu or the Tamil live stream, as the "lang" extra says.
 */
public class LiveTVActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.live_tv);

        // Any "lang" value other than exactly "tamil" selects the Telugu address, and so does a
        // missing extra. equals is called on the literal, so a null extra cannot throw here.
        String videoURL = "tamil".equals(getIntent().getStringExtra("lang")) ? ContentAppConfigs.videoURLTamil : ContentAppConfigs.videoURLTelugu;
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        MediaController mediaController = new MediaController(this);
        // Anchoring places the controller's playback bar against the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(videoURL));
        videoView.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finish() the call still falls through to the superclass, and its result is
            // what gets returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
