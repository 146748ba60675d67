/*
 * Runs one counting screen on AndEngine: it loads a background, an empty box, two arrows and two
 * sets of ten images, then builds a scene of ten tappable tiles, each tied to a key from 61 to 70.
 * A tap calls numberCreation, which looks up that key's image in the static numbers map, plays the
 * audio stored under the same key and shows the image in the box in place of the previous one.
 * Tapping the shown image plays the clip again. The arrows and the back key finish this activity
 * and start Sixth, Eighth or Menuscreen. The engine calls onCreateEngineOptions, onCreateResources
 * and onCreateScene in that order, so the map is filled only after every region exists, and
 * onSetContentView lays a banner ad over the render surface.
 */
package com.torvoto.android.kidscounting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class Seventh extends SimpleBaseGameActivity {
    /**
     * Holds only the background image; it is created and loaded in onCreateResources.
     */
    private BitmapTextureAtlas mBitmapTextureAtlas;
    TextureRegion mBgTexture;

    /**
     * Scene units for the camera. FillResolutionPolicy stretches them to the screen, so every
     * coordinate below is in this 590 by 1042 space; for example, the arrow row sits at 1042 - 156
     * = 886.
     */
    private static final int CAMERA_WIDTH = 590;
    private static final int CAMERA_HEIGHT = 1042;
    public static final int CELL_WIDTH = 32;
    public static final int CELL_HEIGHT = 32;
    int count = 0;
    int count1 = 1;
    Scene scene = null;
    /**
     * Player for the most recently tapped number, shared by numberCreation, the shown image's
     * touch handler and onDestroy. It stays null until the first tap.
     */
    MediaPlayer mp;

    // ===========================================================
    // Fields
    // ===========================================================

    Camera mCamera;
    /**
     * Whole-texture regions filled in onCreateResources. The text regions become the values of the
     * numbers map, the number regions skin the ten tiles, and box, backward and forward skin the
     * empty box and the arrow buttons.
     */
    ITextureRegion text1Texture, box, backward, forward, texttwo, textthree,
            textfour, textfive, textsix, textseven, texteight, textnine,
            textten;
    ITextureRegion numberone, numbertwo, numberthree, numberfour, numberfive,
            numbersix, numberseven, numbereight, numbernine, numberten,
            numbername;
    /**
     * The image currently shown in the box. It is null until the first tap, and numberCreation
     * replaces it on every tap after that. The local ITexture named text1 in onCreateResources
     * shadows this field and does not change it.
     */
    NumberSprite text1;

    /**
     * Maps a key from 61 to 70 to the region shown for it. The map is static, so it outlives this
     * activity; onCreateScene puts all ten keys again each time, and HashMap.put replaces the old
     * entries with the freshly loaded regions.
     */
    static HashMap<Integer, ITextureRegion> numbers = new HashMap<Integer, ITextureRegion>();
    AdView adView;

    @Override
    public EngineOptions onCreateEngineOptions() {
        // The camera covers the whole 590 by 1042 scene, starting from the origin.
        this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The first argument, true, asks for full screen. The fixed portrait orientation keeps the
        // grid of tiles from rotating.
        return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
                new FillResolutionPolicy(), this.mCamera);
    }

    @Override
    protected void onCreateResources() {
        // Asset paths given to the atlas factory are taken relative to gfx/. Only the background
        // goes through the factory; every other texture opens its full gfx/ path itself.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // The atlas is exactly the size of the camera and holds only the background at 0, 0, so
        // the background asset has to fit inside 590 by 1042.
        mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(),
                CAMERA_WIDTH, CAMERA_HEIGHT, TextureOptions.BILINEAR);
        mBgTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                mBitmapTextureAtlas, this, "bgfinal.png", 0, 0);

        // Each BitmapTexture gets an opener that reads one asset whenever AndEngine asks for the
        // stream. The constructors and load can throw IOException, which jumps to the catch below
        // and leaves every region after that point null.
        try {
            ITexture emptybox = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open("gfx/mbox.png");
                        }
                    });
            ITexture bwd = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/backwardss.png");
                        }
                    });

            ITexture fwd = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/forwardss.png");
                        }
                    });

            ITexture text1 = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/fsixtyone.png");
                        }
                    });

            ITexture text2 = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/fsixtytwo.png");
                        }
                    });

            ITexture text3 = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/fsixtythree.png");
                        }
                    });

            ITexture text4 = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/fsixtyfour.png");
                        }
                    });

            ITexture text5 = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/fsixtyfive.png");
                        }
                    });

            ITexture text6 = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/fsixtysix.png");
                        }
                    });

            ITexture text7 = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/fsixtyseven.png");
                        }
                    });

            ITexture text8 = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/fsixtyeight.png");
                        }
                    });

            ITexture text9 = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/fsixtynine.png");
                        }
                    });

            ITexture text10 = new BitmapTexture(this.getTextureManager(),
                    new IInputStreamOpener() {
                        @Override
                        public InputStream open() throws IOException {
                            return Seventh.this.getAssets().open(
                                    "gfx/fseventy.png");
                        }
                    });

            ITexture numberoneTexture = new BitmapTexture(
                    this.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return Seventh.this.getAssets().open(
                            "gfx/rsixtyone.png");
                }
            });

            ITexture numbertwoTexture = new BitmapTexture(
                    this.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return Seventh.this.getAssets().open(
                            "gfx/rsixtytwo.png");
                }
            });

            ITexture numberthreeTexture = new BitmapTexture(
                    this.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return Seventh.this.getAssets().open(
                            "gfx/rsixtythree.png");
                }
            });

            ITexture numberfourTexture = new BitmapTexture(
                    this.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return Seventh.this.getAssets().open(
                            "gfx/rsixtyfour.png");
                }
            });

            ITexture numberfiveTexture = new BitmapTexture(
                    this.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return Seventh.this.getAssets().open(
                            "gfx/rsixtyfive.png");
                }
            });

            ITexture numbersixTexture = new BitmapTexture(
                    this.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return Seventh.this.getAssets().open(
                            "gfx/rsixtysix.png");
                }
            });

            ITexture numbersevenTexture = new BitmapTexture(
                    this.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return Seventh.this.getAssets().open(
                            "gfx/rsixtyseven.png");
                }
            });

            ITexture numbereightTexture = new BitmapTexture(
                    this.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return Seventh.this.getAssets().open(
                            "gfx/rsixtyeight.png");
                }
            });

            ITexture numbernineTexture = new BitmapTexture(
                    this.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return Seventh.this.getAssets().open(
                            "gfx/rsixtynine.png");
                }
            });

            ITexture numbertenTexture = new BitmapTexture(
                    this.getTextureManager(), new IInputStreamOpener() {
                @Override
                public InputStream open() throws IOException {
                    return Seventh.this.getAssets().open(
                            "gfx/rseventy.png");
                }
            });

            // No texture can be drawn until load hands it to the texture manager. The order of
            // these loads among themselves does not matter.
            emptybox.load();
            fwd.load();
            bwd.load();
            text1.load();
            text2.load();
            text3.load();
            text4.load();
            text5.load();
            text6.load();
            text7.load();
            text8.load();
            text9.load();
            text10.load();
            numberoneTexture.load();
            numbertwoTexture.load();
            numberthreeTexture.load();
            numberfourTexture.load();
            numberfiveTexture.load();
            numbersixTexture.load();
            numbersevenTexture.load();
            numbereightTexture.load();
            numbernineTexture.load();
            numbertenTexture.load();



            // extractFromTexture returns a region that covers the full texture, so each sprite
            // shows its image at its natural pixel size.
            this.box = TextureRegionFactory.extractFromTexture(emptybox);
            this.forward = TextureRegionFactory.extractFromTexture(fwd);
            this.backward = TextureRegionFactory.extractFromTexture(bwd);
            this.text1Texture = TextureRegionFactory.extractFromTexture(text1);
            this.texttwo = TextureRegionFactory.extractFromTexture(text2);
            this.textthree = TextureRegionFactory.extractFromTexture(text3);
            this.textfour = TextureRegionFactory.extractFromTexture(text4);
            this.textfive = TextureRegionFactory.extractFromTexture(text5);
            this.textsix = TextureRegionFactory.extractFromTexture(text6);
            this.textseven = TextureRegionFactory.extractFromTexture(text7);
            this.texteight = TextureRegionFactory.extractFromTexture(text8);
            this.textnine = TextureRegionFactory.extractFromTexture(text9);
            this.textten = TextureRegionFactory.extractFromTexture(text10);

            this.numberone = TextureRegionFactory.extractFromTexture(numberoneTexture);
            this.numbertwo = TextureRegionFactory.extractFromTexture(numbertwoTexture);
            this.numberthree = TextureRegionFactory.extractFromTexture(numberthreeTexture);
            this.numberfour = TextureRegionFactory.extractFromTexture(numberfourTexture);
            this.numberfive = TextureRegionFactory.extractFromTexture(numberfiveTexture);
            this.numbersix = TextureRegionFactory.extractFromTexture(numbersixTexture);
            this.numberseven = TextureRegionFactory.extractFromTexture(numbersevenTexture);
            this.numbereight = TextureRegionFactory.extractFromTexture(numbereightTexture);
            this.numbernine = TextureRegionFactory.extractFromTexture(numbernineTexture);
            this.numberten = TextureRegionFactory.extractFromTexture(numbertenTexture);



            // The background atlas is loaded last and sits inside the try, so an IOException from
            // any asset above also skips this load.
            this.mBitmapTextureAtlas.load();
        } catch (IOException e) {
            // A failure is only printed. onCreateScene still runs afterwards and passes whatever
            // regions are null into the map and the sprites.
            e.printStackTrace();
        }

    }

    @Override
    protected Scene onCreateScene() {
        // FPSLogger writes the frame rate to the log while the engine runs.
        this.mEngine.registerUpdateHandler(new FPSLogger());
        // The keys match the values the tiles pass to numberCreation: 61 for the first tile
        // through 70 for the tenth. This runs after onCreateResources, so each value is a loaded
        // region.
        numbers.put(61,text1Texture);
        numbers.put(62,texttwo);
        numbers.put(63,textthree);
        numbers.put(64,textfour);
        numbers.put(65,textfive);
        numbers.put(66,textsix);
        numbers.put(67,textseven);
        numbers.put(68,texteight);
        numbers.put(69,textnine);
        numbers.put(70,textten);
        // This local shadows the scene field, but createQuestion first sets the field to the same
        // object. numberCreation therefore works later on the scene returned here.
        final Scene scene = createQuestion();
        return scene;
    }

    private Scene createQuestion() {

        // The scene is stored in the field, not in a local, because numberCreation attaches and
        // detaches sprites on it after this method returns.
        scene = new Scene();
        /** Set a background */
        SpriteBackground Swamp = new SpriteBackground(new Sprite(0, 0,
                mBgTexture, getVertexBufferObjectManager()));
        scene.setBackground(Swamp);

        // The box drawn before any tap. It gets the same 42, 138 values as the image
        // numberCreation adds, and it is never detached, so each new image is attached after it
        // and drawn over it. It is not registered as a touch area, so it ignores taps.
        NumberSprite emptybluebox = new NumberSprite(1, false, 42, 138,
                box, getVertexBufferObjectManager()) {

        };

        // Forward arrow at y = 1042 - 156 = 886. Its handler acts only on ACTION_DOWN.
        NumberSprite nextactivity = new NumberSprite(1, false, 466, CAMERA_HEIGHT-156,
                forward, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // finish takes this screen off the back stack instead of piling screens up.
                    // FLAG_ACTIVITY_CLEAR_TOP closes any activities that sit above an existing
                    // Eighth in the task.
                    Intent next = new Intent(Seventh.this, Eighth.class);
                    finish();
                    next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(next);
                }

                // Returning true for every action marks the touch as handled, so moves and lifts
                // on the arrow have no further effect.
                return true;
            }

        };

        NumberSprite previousactivity = new NumberSprite(1, false, 46, CAMERA_HEIGHT-156,
                backward, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // Same steps as the forward arrow, but the target is Sixth.
                    Intent previous = new Intent(Seventh.this, Sixth.class);
                    finish();
                    previous.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(previous);
                }

                return true;
            }

        };

        // The ten tiles form three columns at x 46, 224 and 408 and three rows at y 400, 550 and
        // 702, with the tenth tile alone at 224, 866. Each tile passes its key to numberCreation
        // on ACTION_DOWN and consumes every touch.
        NumberSprite number1 = new NumberSprite(1, false, 46, 400,
                numberone, getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // 61 is this tile's key. The same number indexes both the numbers map and
                    // AlphabetsUtil.letteraudios.
                    numberCreation(61);
                }
                return true;
            }

        };

        NumberSprite number2 = new NumberSprite(1, false, 224, 400,
                numbertwo, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    numberCreation(62);
                }
                return true;
            }

        };

        NumberSprite number3 = new NumberSprite(1, false, 408, 400,
                numberthree, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    numberCreation(63);
                }
                return true;
            }

        };

        NumberSprite number4 = new NumberSprite(1, false, 46, 550,
                numberfour, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    numberCreation(64);
                }
                return true;
            }

        };

        NumberSprite number5 = new NumberSprite(1, false, 224, 550,
                numberfive, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    numberCreation(65);
                }
                return true;
            }

        };

        NumberSprite number6 = new NumberSprite(1, false, 408, 550,
                numbersix, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    numberCreation(66);
                }
                return true;
            }

        };

        NumberSprite number7 = new NumberSprite(1, false, 46, 702,
                numberseven, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    numberCreation(67);
                }
                return true;
            }

        };

        NumberSprite number8 = new NumberSprite(1, false, 224, 702,
                numbereight, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    numberCreation(68);
                }
                return true;
            }

        };

        NumberSprite number9 = new NumberSprite(1, false, 408, 702,
                numbernine, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    numberCreation(69);
                }
                return true;
            }

        };

        NumberSprite number10 = new NumberSprite(1, false, 224, 866,
                numberten, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // 70 is the last key, the one onCreateScene maps to textten.
                    numberCreation(70);
                }
                return true;
            }

        };

        // Attachment order is drawing order. The box comes first, then the tiles and arrows, and
        // images added later by numberCreation land on top of the box.
        scene.attachChild(emptybluebox);
        scene.attachChild(number1);
        scene.attachChild(number2);
        scene.attachChild(number3);
        scene.attachChild(number4);
        scene.attachChild(number5);
        scene.attachChild(number6);
        scene.attachChild(number7);
        scene.attachChild(number8);
        scene.attachChild(number9);
        scene.attachChild(number10);
        scene.attachChild(nextactivity);
        scene.attachChild(previousactivity);

        // Only sprites registered here receive onAreaTouched calls.
        scene.registerTouchArea(nextactivity);
        scene.registerTouchArea(previousactivity);


        scene.registerTouchArea(number1);
        scene.registerTouchArea(number2);
        scene.registerTouchArea(number3);
        scene.registerTouchArea(number4);
        scene.registerTouchArea(number5);
        scene.registerTouchArea(number6);
        scene.registerTouchArea(number7);
        scene.registerTouchArea(number8);
        scene.registerTouchArea(number9);
        scene.registerTouchArea(number10);

        return scene;

    }

    /**
     * Shows and voices the number for key val. It first detaches the previous image and removes
     * its touch area, so the old sprite neither draws nor answers taps. It then looks the image up
     * in numbers, swaps the player and attaches a new sprite at the box. For example, the fourth
     * tile passes 64, which shows textfour and plays the audio stored under 64.
     */
    private void numberCreation(int val) {

        scene.detachChild(text1);
        scene.unregisterTouchArea(text1);
        Log.d("values", "" + val);

        // Only keys 61 to 70 are put in onCreateScene, and those are the only values the tiles
        // pass in.
        numbername = numbers.get(val);

        // The old player is stopped and released before a new one is created, so this screen holds
        // one player at a time and frees each one once it is replaced.
        if (mp != null) {
            mp.stop();
            mp.release();
        }
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // straight away.
        mp = MediaPlayer.create(this, AlphabetsUtil.letteraudios.get(val));
        mp.start();

        // Every tap builds a new anonymous sprite instead of changing the region. Its handler
        // reads the field mp at touch time, so it plays the current player.
        text1 = new NumberSprite(1, false, 42, 138,
                numbername, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // start on a clip that has finished plays it again from the beginning; on a
                    // clip still playing it just continues.
                    mp.start();
                }
                return true;
            }
        };

        // Attached last so it draws above the box it covers, and registered so its replay handler
        // receives touches.
        scene.attachChild(text1);
        scene.registerTouchArea(text1);
    }


    /** Advertisement Code */
    @SuppressLint("NewApi")
    @Override
    protected void onSetContentView() {

        // A FrameLayout stacks the game surface and the banner. Children added later draw on top,
        // so the ad view is added after the surface.
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.FILL_PARENT,
                android.widget.FrameLayout.LayoutParams.FILL_PARENT,
                Gravity.FILL);

        // The banner takes only the size of its content and sits at the top centre, over the game.
        android.widget.FrameLayout.LayoutParams adViewLayoutParams = new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adView.setAdSize(AdSize.BANNER);
        // The banner starts GONE, so it neither shows nor takes space until an ad arrives.
        // onAdLoaded then makes it visible.
        adView.setVisibility(View.GONE);
        adView.setBackgroundColor(Color.TRANSPARENT);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The visibility change goes through runOnUiThread so it happens on the main
                // thread, whatever thread the listener is called on.
                Seventh.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adView.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
        adView.refreshDrawableState();
        // The emulator is registered as a test device, so requests made from it receive test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);
        // On API levels above 10 the banner is drawn with a software layer.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        (this.mRenderSurfaceView = new RenderSurfaceView(this))
                .setRenderer(this.mEngine, this);

        // This override does not call super, so the render surface made above, with the engine as
        // its renderer, is the only place the scene is drawn. It fills the layout, and
        // FillResolutionPolicy scales the 590 by 1042 scene to fit it.
        FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        surfaceViewLayoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        frameLayout.addView(adView, adViewLayoutParams);
        this.setContentView(frameLayout, frameLayoutLayoutParams);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to Menuscreen with the same finish and CLEAR_TOP steps the arrows use.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent in = new Intent(this,Menuscreen.class);
            finish();
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
        }
        // Home only finishes this screen.
        if(keyCode == KeyEvent.KEYCODE_HOME){
            finish();
        }
        // super still receives every key, including the two handled above.
        return super.onKeyDown(keyCode, event);
    }

    // Leaving by any way (the system may destroy the screen) frees the player.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mp stays null until a tile is tapped, which is why the release is guarded.
        if (mp != null)
            mp.release();
    }
}
