/*
 * Task that centres a chart viewport on a point, using a shared static pool of instances. Obtain
 * fills a pooled instance with the call's arguments. Run maps the stored point through the
 * transformer and gives it, with the view, to the viewport handler.
 */
package app.animation;

import android.view.View;

import chart.ObjectPool;
import chart.Transformer;
import chart.ViewPortHandler;

public class PooledMotionTask extends MotionTask {

    /**
     * Pool created with capacity 2 and a prototype whose fields are all null or 0.
     */
    private static ObjectPool POOL = ObjectPool.create(2, new PooledMotionTask(null, 0, 0, null, null));

    static
    {
        POOL.setReplenishPercentage(0.5f);
    }

    public PooledMotionTask(ViewPortHandler target, float startPointX, float startPointY, Transformer transform, View view) {
        super(target, startPointX, startPointY, transform, view);
    }

    public static PooledMotionTask obtain(ViewPortHandler target, float startPointX, float startPointY, Transformer transform, View view)
    {
        // Every field is overwritten here, so nothing from an earlier use of a recycled instance
        // carries over.
        PooledMotionTask task = (PooledMotionTask) POOL.get();
        task.target = target;
        task.startX = startPointX;
        task.startY = startPointY;
        task.transform = transform;
        task.view = view;
        return task;
    }

    public static void recycle(PooledMotionTask task)
    {
        POOL.recycle(task);
    }

    @Override
    protected ObjectPool.Poolable instantiate() {
        return new PooledMotionTask(target, startX, startY, transform, view);
    }

    @Override
    public void run() {
        coords[0] = startX;
        coords[1] = startY;
        transform.transformPoints(coords);
        target.centerViewPort(coords, view);
        // The task returns itself to the pool, so the caller must not reuse or post it again after
        // it has run.
        recycle(this);
    }
}
