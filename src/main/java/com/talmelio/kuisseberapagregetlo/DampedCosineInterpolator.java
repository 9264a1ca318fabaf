package com.talmelio.kuisseberapagregetlo;

import android.view.animation.Interpolator;

/*v-class name="DampedCosineInterpolator"
*v-description="An interpolator for animating views performing decaying oscillation"
*/
class DampedCosineInterpolator implements Interpolator {

    /**
     * These starting values are always replaced by the constructor.
     */
    private double decay = 1.0;
    private double frequency = 10.0;

    DampedCosineInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }
    /*v-method name="getInterpolation" type="float" param1="float" param1name="input"*/
    @Override
    public float getInterpolation(float input) {
        // The formula is 1 - e^(-input/decay) * cos(frequency*input). At input 0 it gives 0, and
        // as input grows the swing around 1 shrinks. A larger decay makes the swing shrink more
        // slowly, and a larger frequency makes it oscillate more often.
        return (float)(-1.0 * Math.pow(Math.E, -input / decay) * Math.cos(frequency * input) + 1);
    }
}
