/*
 * Abstract poolable Runnable holding a viewport handler, a start point, a transformer and a view
 * for subclasses to act on when run.
 */
package app.animation;

import android.view.View;

import chart.ObjectPool;
import chart.Transformer;
import chart.ViewPortHandler;

public abstract class MotionTask extends ObjectPool.Poolable implements Runnable{
    protected ViewPortHandler target;
    protected float startX, startY;
    protected Transformer transform;
    /**
     * Scratch buffer for one x,y pair that subclasses can fill and transform in place.
     */
    protected float[] coords = new float[2];
    protected View view;

    public MotionTask(ViewPortHandler target, float startPointX, float startPointY, Transformer transform, View view)
    {
        this.target = target;
        this.startX = startPointX;
        this.startY = startPointY;
        this.transform = transform;
        this.view = view;
    }
}
