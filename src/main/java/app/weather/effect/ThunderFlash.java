/*
 * Plays occasional lightning: a sky flash plus a bolt cut from a sprite atlas. Bolt regions come
 * from two JSON assets joined into one list, and the atlas image from a third asset. update is a
 * two-state machine: while idle it counts cooldown down, then calls randomize to roll a new strike
 * and switches to flashing. While flashing it advances the flash and bolt frame counters, which
 * draw uses to index the alpha tables. Because randomize also sets the next cooldown, idle spells
 * of about 200 to 349 updates separate strikes.
 */
package app.weather.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;
import com.ralsarix.ilauncher.lite.weather.anim.util.ItemJsonThunder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import app.home.LauncherUtils;

public final class ThunderFlash extends WeatherEffect {

    public Bitmap boltBitmap;
    public final Paint boltPaint, flashPaint;
    public final Random random;
    public int cooldown, flashType, flashPattern;
    public boolean flashing;
    public float x, y, size, tilt;
    /**
     * Each flash table holds 14 frames: A fades up and down then spikes again at frame 12, B fades
     * once, and C spikes at frame 1 and then fades. The bolt table holds 24 frames of rise and
     * slow decay.
     */
    public final int[] flashAlphasA, flashAlphasB, flashAlphasC, boltAlphas;
    public int flashFrame, boltFrame;
    public final Rect srcRect;
    public final RectF dstRect;
    public final int screenWidth;
    public int thunderIndex;
    public final ArrayList thunders = new ArrayList<>();

    public ThunderFlash(Context context, ItemWeather item) {
        super(item);

        thunders.addAll(loadThunders(context,"thunder/thunder_y.json"));
        thunders.addAll(loadThunders(context,"thunder/thunder_b.json"));

        boltBitmap = LauncherUtils.loadAssetBitmap(context, "thunder/thunder.png");

        random = new Random();

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        boltPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        flashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        flashAlphasA = new int[]{0, 50, 150, 200, 255, 255, 200, 150, 50, 0,
                0, 0, 255, 0};
        flashAlphasB = new int[]{0, 50, 150, 200, 255, 255, 200, 150, 50, 0,
                0, 0, 0, 0};
        flashAlphasC = new int[]{0, 255, 0, 0, 50, 150, 200, 255, 255, 200,
                150, 50, 0, 0};
        boltAlphas = new int[]{10, 50, 150, 200, 255, 255, 255, 255, 255, 240,
                225, 210, 195, 170, 155, 130, 115, 100, 85, 60, 45, 30, 15,
                0};

        srcRect = new Rect();

        dstRect = new RectF();

        randomize();
    }

    /**
     * Reads the whole asset into a string and parses it with Gson into ItemJsonThunder entries,
     * using the type held by ThunderListType. A read error, empty content or a null parse result
     * gives an empty list.
     */
    public static ArrayList loadThunders(Context context, String assetName) {
        String json = "";
        try {
            InputStream f = context.getAssets().open(assetName);
            byte[] buffer = new byte[f.available()];
            f.read(buffer);
            f.close();
            json = new String(buffer);
        } catch (IOException e) {
        }
        if (!json.isEmpty()) {
            ArrayList arrayList = new Gson().fromJson(
                    json, new ThunderListType().type);
            if (arrayList != null) {
                return arrayList;
            }
        }
        return new ArrayList<>();
    }

    @Override
    public void release() {
        if (boltBitmap != null) {
            boltBitmap.recycle();
            boltBitmap = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (flashing) {
            // All three flash tables share this length, so one bound covers every pattern.
            if (flashFrame < flashAlphasA.length) {
                if (flashPattern == 0) {
                    flashPaint.setAlpha(flashAlphasA[flashFrame]);
                } else if (flashPattern == 1) {
                    flashPaint.setAlpha(flashAlphasB[flashFrame]);
                } else {
                    flashPaint.setAlpha(flashAlphasC[flashFrame]);
                }

                // Type 1 fills the whole canvas with the vertical gradient, type 2 draws the
                // radial gradient centred at x,y, and type 0 shows the bolt alone.
                if (flashType == 1) {
                    canvas.drawPaint(flashPaint);
                } else if (flashType == 2) {
                    canvas.save();
                    canvas.translate(x, y);
                    canvas.drawPaint(flashPaint);
                    canvas.restore();
                }
            }

            if (boltFrame < boltAlphas.length) {
                canvas.save();
                canvas.translate(x - size / 2, y);

                ItemJsonThunder thunder = (ItemJsonThunder) this.thunders.get(thunderIndex);
                int right = thunder.r;
                int left = thunder.l;
                int bottom = thunder.b;
                int top = thunder.t;

                srcRect.set(left, top, right, bottom);
                // The destination keeps the region's aspect ratio: a 100 by 300 region at size 400
                // is drawn 400 by 1200.
                dstRect.set(0, 0, size, size * (bottom - top) / (right - left));

                // Regions marked ro are turned a further 90 degrees; both rotations pivot at the
                // bolt's top-left corner.
                if (thunder.ro) {
                    canvas.rotate(90 + tilt, 0, 0);
                } else {
                    canvas.rotate(tilt, 0, 0);
                }

                boltPaint.setAlpha(boltAlphas[boltFrame]);
                canvas.drawBitmap(boltBitmap, srcRect, dstRect, boltPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public void update() {
        if (flashing) {
            flashFrame++;

            boltFrame++;

            // The bolt table is longer than the flash tables, so the strike ends two updates after
            // the bolt's last frame. draw skips each table once its counter passes the end.
            if (boltFrame >= boltAlphas.length + 2) {
                flashing = false;
            }
        } else {
            if (cooldown < 0) {
                randomize();
                flashing = true;
            } else {
                cooldown--;
            }
        }
    }

    public final void randomize() {
        // Set here so the next idle spell starts fresh when the strike ends.
        cooldown = 200 + random.nextInt(150);

        // With width 1080: x in 270..809, y in 270..539, size in 270..539 px, and tilt from -29 to
        // 30 degrees.
        x = (screenWidth / 4F) + random.nextInt(screenWidth / 2);
        y = (screenWidth / 4F) + random.nextInt(screenWidth / 4);
        tilt = 30 - random.nextInt(60);
        // Picks one of the first six entries of the combined list.
        thunderIndex = random.nextInt(6);

        size = (screenWidth / 4F) + random.nextInt(screenWidth / 4);

        flashFrame = 0;
        boltFrame = 0;

        flashType = random.nextInt(3);

        if (flashType == 1) {
            flashPaint.setShader(new LinearGradient(0, 0,
                    0, screenWidth * 3F / 2,
                    new int[]{Color.parseColor("#eeffffff"),
                            Color.parseColor("#7effffff"),
                            Color.parseColor("#3effffff"),
                            Color.parseColor("#05ffffff")},
                    null, Shader.TileMode.CLAMP));
        } else if (flashType == 2) {
            flashPaint.setShader(new RadialGradient(0, 0,
                    (screenWidth / 4F) + random.nextInt(screenWidth / 10),
                    new int[]{Color.parseColor("#eeffffff"),
                            Color.parseColor("#7effffff"),
                            Color.parseColor("#3effffff"),
                            Color.parseColor("#05ffffff")},
                    null, Shader.TileMode.CLAMP));
        }

        flashPattern = random.nextInt(3);
    }
}
