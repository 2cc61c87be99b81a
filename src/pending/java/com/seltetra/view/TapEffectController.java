/*
 * Loads libGDX particle effects chosen by stored preferences and plays them at tap positions.
 * create builds the sprite batch and camera, then tapEffect fills effectGroups with one list of
 * pools per effect file or subfolder and sets effectPosition. touch takes one effect from each
 * pool of the next group into activeEffects and records its start time; render draws them, lets
 * each finish 200 ms after its start and frees completed ones. dispose returns effects to their
 * pools and clears all shared state, and tapEffect calls it first, so a reload always starts from
 * an empty set.
 */
package com.seltetra.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.seltetra.models.MotionXY;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class TapEffectController implements ApplicationListener {
    public SpriteBatch spriteBatch;
    public OrthographicCamera camera;
    public Array<ParticleEffectPool.PooledEffect> activeEffects;
    /**
     * Written by touch and read and pruned by render; an entry is removed once its effect has been
     * told to complete.
     */
    public ConcurrentHashMap<ParticleEffectPool.PooledEffect, Long> effectStartTimes;
    /**
     * Each inner list is one group that a single touch plays together; groups are used in turn.
     */
    public List<List<ParticleEffectPool>> effectGroups;
    public int lastGroupIndex;
    public Context context;
    public EffectPosition effectPosition;
    public boolean useTmpPrefs;
    public String themeName;
    /**
     * Set while render is processing effects and cleared once none are left.
     */
    public boolean drawing;

    public TapEffectController(Context context, boolean useTmpPrefs, String themeName) {
        this.effectGroups = new ArrayList<>();
        this.activeEffects = new Array();
        this.effectStartTimes = new ConcurrentHashMap<>();
        this.lastGroupIndex = 0;
        this.effectPosition = TapEffectController.EffectPosition.FLOAT;
        this.context = context;
        this.useTmpPrefs = useTmpPrefs;
        this.themeName = themeName;

    }

    public void create() {
        this.spriteBatch = new SpriteBatch();
        this.camera = new OrthographicCamera();
        // Sized to the screen with y pointing up, so a y of 0 is the bottom edge.
        this.camera.setToOrtho(false, (float) Gdx.graphics.getWidth(), (float) Gdx.graphics.getHeight());
        this.tapEffect(this.context, this.useTmpPrefs);
    }

    /**
     * Any exception from cleanup is ignored; the batch is disposed after the pools and lists are
     * cleared.
     */
    public void safeDispose() {
        try {
            this.dispose();
            if (this.spriteBatch != null) {
                this.spriteBatch.dispose();
            }
        } catch (Exception e) {
        }
    }

    public void dispose() {
        Iterator effectIterator = this.activeEffects.iterator();

        ParticleEffectPool.PooledEffect pooledEffect;
        while (effectIterator.hasNext()) {
            pooledEffect = (ParticleEffectPool.PooledEffect) effectIterator.next();
            pooledEffect.free();
        }
        Iterator groupIterator = this.effectGroups.iterator();
        while (groupIterator.hasNext()) {
            List<ParticleEffectPool> group = (List<ParticleEffectPool>) groupIterator.next();
            Iterator poolIterator = group.iterator();
            while (poolIterator.hasNext()) {
                ParticleEffectPool pool = (ParticleEffectPool) poolIterator.next();
                // Takes one effect from each pool and frees it straight back.
                pooledEffect = (ParticleEffectPool.PooledEffect) pool.obtain();
                pooledEffect.free();
            }
        }
        this.lastGroupIndex = 0;
        // With no groups left, touch returns early until tapEffect loads again.
        this.effectGroups.clear();
        this.activeEffects.clear();
        this.effectStartTimes.clear();
    }

    public void pause() {
    }

    /**
     * Reloads from the same preference set chosen at construction, such as after the stored path
     * changes.
     */
    public void refreshEffect() {
        this.tapEffect(this.context, this.useTmpPrefs);
    }

    public void render() {
        if (Gdx.app != null && Gdx.graphics != null) {
            Gdx.gl.glClear(16384);
            this.camera.update();
            this.spriteBatch.setProjectionMatrix(this.camera.combined);
            float delta = Gdx.graphics.getDeltaTime();
            this.spriteBatch.begin();
            // Walks backwards so removeIndex(i) does not shift entries that are still to be
            // visited.
            for (int i = this.activeEffects.size - 1; i >= 0; --i) {
                try {
                    this.drawing = true;
                    ParticleEffectPool.PooledEffect effect = (ParticleEffectPool.PooledEffect) this.activeEffects.get(i);
                    effect.draw(this.spriteBatch, delta);
                    Long startTime = this.effectStartTimes.get(effect);
                    // An effect older than 200 ms stops emitting new particles, and its start-time
                    // entry is removed so this runs once per effect.
                    if (startTime != null && System.currentTimeMillis() - startTime > 200L) {
                        effect.allowCompletion();
                        this.effectStartTimes.remove(effect);
                    }
                    // Completed effects go back to their pool and leave the active list.
                    if (effect.isComplete()) {
                        effect.free();
                        this.activeEffects.removeIndex(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.spriteBatch.end();
            Gdx.gl.glEnable(3042);
            Gdx.gl.glBlendFunc(770, 771);
            if (this.activeEffects.size == 0 && this.drawing) {
                this.drawing = false;
            }
        }
    }

    public void resize(int width, int height) {
        if (this.camera != null && Gdx.graphics != null) {
            // The width and height arguments are ignored; the camera is resized from Gdx.graphics
            // instead.
            this.camera.setToOrtho(false, (float) Gdx.graphics.getWidth(), (float) Gdx.graphics.getHeight());
        }
    }

    public void resume() {
    }

    /**
     * Clears the old effects, then picks a source by preference: a non-empty path means scan that
     * directory, otherwise a theme's bundled default plays only when the on flag is set. useTmp
     * switches to the keys ending in _tmp. Every path returns true, including failures.
     */
    public boolean tapEffect(Context context, boolean useTmp) {

        dispose();

        try {

            FileHandle internal;
            String path;
            if (useTmp) {
                path = PreferenceManager.getStringData(this.context, "effect_path_tmp", "");
            } else {
                path = PreferenceManager.getStringData(this.context, "effect_path", "");
            }
            Log.w("msg", "touch_effect_path==" + path);

            File dir;

            if (!path.equals("")) {
                dir = new File(path);
                // Each .p file at the top level becomes a group of one pool; each subdirectory
                // becomes one group holding a pool for every .p file inside it. Other files are
                // skipped.
                for (final File dirFile : dir.listFiles()) {
                    if (dirFile.getName().endsWith(".p")) {
                        List<ParticleEffectPool> effectPools = new ArrayList();
                        ParticleEffect effect = new ParticleEffect();
                        FileHandle effectFile;
                        try {
                            // Stripping the storage prefix gives a path relative to the external
                            // root, as Gdx.files.external expects; the effect's parent folder
                            // serves as its image directory.
                            effectFile = Gdx.files.external(dirFile.getAbsolutePath().replace("/storage/emulated/0/", ""));
                            effect.load(effectFile, Gdx.files.external((new File(dirFile.getAbsolutePath().replace("/storage/emulated/0/", ""))).getParent()));

                        } catch (Exception loadException) {
                            // Fall back to the legacy sdcard mount path
                            try {
                                // If the first load throws, the same conversion is tried with the
                                // other mount prefix; if that fails too, the pool is still built
                                // from the effect as loaded so far.
                                effect.load(Gdx.files.external(dirFile.getAbsolutePath().replace("/mnt/sdcard/", "")), Gdx.files.external((new File(dirFile.getAbsolutePath().replace("/mnt/sdcard/", ""))).getParent()));

                            } catch (Exception fallbackException) {
                                fallbackException.printStackTrace();
                            }
                        }
                        // A pool with 4 initial and at most 6 free effects kept.
                        ParticleEffectPool pool = new ParticleEffectPool(effect, 4, 6);
                        effectPools.add(pool);
                        this.effectGroups.add(effectPools);
                        // effectPosition is shared by all groups, so the last .p file scanned
                        // decides where every effect plays.
                        if (TextUtils.equals("snow.p", dirFile.getName())) {
                            this.effectPosition = TapEffectController.EffectPosition.TOP;
                        } else if (TextUtils.equals("bubble.p", dirFile.getName())) {
                            this.effectPosition = TapEffectController.EffectPosition.BOTTOM;
                        } else {
                            this.effectPosition = TapEffectController.EffectPosition.FLOAT;
                        }
                    } else if (dirFile.isDirectory()) {

                        List<ParticleEffectPool> effectPools = new ArrayList();
                        for (final File dirFile2 : dirFile.listFiles()) {
                            if (dirFile2.getName().endsWith(".p")) {

                                ParticleEffect effect2 = new ParticleEffect();
                                internal = Gdx.files.absolute(dirFile2.getAbsolutePath());
                                // Loaded by absolute path, with the subdirectory as the image
                                // directory.
                                effect2.load(internal, Gdx.files.absolute(dirFile.getAbsolutePath()));
                                ParticleEffectPool pool2 = new ParticleEffectPool(effect2, 4, 6);
                                effectPools.add(pool2);

                                if (TextUtils.equals("snow.p", dirFile2.getName())) {
                                    this.effectPosition = TapEffectController.EffectPosition.TOP;
                                } else if (TextUtils.equals("bubble.p", dirFile2.getName())) {
                                    this.effectPosition = TapEffectController.EffectPosition.BOTTOM;
                                } else {
                                    this.effectPosition = TapEffectController.EffectPosition.FLOAT;
                                }
                            }
                        }
                        // A subdirectory without .p files still adds an empty group, and a touch
                        // landing on it plays nothing.
                        this.effectGroups.add(effectPools);
                    }
                }
                return true;
            } else {
                if (useTmp) {
                    if (!PreferenceManager.getBooleanData(this.context, "effect_on_tmp", false)) {
                        return true;
                    }
                } else {
                    if (!PreferenceManager.getBooleanData(this.context, "effect_on", false)) {
                        return true;
                    }
                }

                List<ParticleEffectPool> effectPools = new ArrayList();
                ParticleEffect effect = new ParticleEffect();
                // For themeName "x" this loads defaultEffect/x/bathroom_1.p from the app's
                // internal assets.
                effect.load(Gdx.files.internal("defaultEffect/" + themeName + "/bathroom_1.p"), Gdx.files.internal("defaultEffect/" + themeName));
                ParticleEffectPool pool = new ParticleEffectPool(effect, 4, 6);
                effectPools.add(pool);
                this.effectGroups.add(effectPools);
                this.effectPosition = TapEffectController.EffectPosition.FLOAT;
                return true;
            }
        } catch (Throwable t) {
            return true;
        }
    }


    public void touch(MotionXY imgXY, boolean scaled) {

        // The cap is checked once per touch, before a whole group is added: at 6 active effects, a
        // group of 2 pools still brings the count to 8.
        if (activeEffects.size > 6) return;
        if (effectGroups.size() == 0) return;
        try {
            // Advances before use, so with 3 groups successive touches use 1, 2, 0, 1; with one
            // group it is always 0.
            lastGroupIndex = (this.lastGroupIndex + 1) % this.effectGroups.size();
            Iterator poolIterator = ((List) this.effectGroups.get(this.lastGroupIndex)).iterator();
            while (poolIterator.hasNext()) {
                ParticleEffectPool particleEffectPool = (ParticleEffectPool) poolIterator.next();
                ParticleEffectPool.PooledEffect effect = (ParticleEffectPool.PooledEffect) particleEffectPool.obtain();
                switch (effectPosition) {
                    case TOP:
                        // TOP and BOTTOM ignore the tap point and emit from the left end of the
                        // top or bottom edge.
                        effect.setPosition(0f, Gdx.graphics.getHeight());
                        break;
                    case BOTTOM:
                        effect.setPosition(0f, 0f);
                        break;
                    case FLOAT:
                        // Unscaled coordinates have y measured from the top, so y is flipped
                        // against the screen height to match the camera; scaled ones are used as
                        // given.
                        if (scaled)
                            effect.setPosition(imgXY.getX(), imgXY.getY());
                        else
                            effect.setPosition(imgXY.getX(), Gdx.graphics.getHeight() - imgXY.getY());
                        break;
                    default:
                        if (scaled)
                            effect.setPosition(imgXY.getX(), imgXY.getY());
                        else
                            effect.setPosition(imgXY.getX(), Gdx.graphics.getHeight() - imgXY.getY());
                        break;
                }
                this.activeEffects.add(effect);
                effect.allowCompletion();
                // The start time lets render end the effect 200 ms later.
                this.effectStartTimes.put(effect, System.currentTimeMillis());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum EffectPosition {
        FLOAT,
        TOP,
        BOTTOM;

        private EffectPosition() {
        }

        public static EffectPosition[] allPositions() {
            return new EffectPosition[]{FLOAT, TOP, BOTTOM};
        }
    }
}
