package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * State machine over the states 0 to 16. Transitions treat the states 1-4, 5-8, 9-12 and
 * 13-16 as groups; any other value falls back to 0.
 */
public class PlaybackState {

    /**
     * Starts at 0; each transition below only ever assigns a value from 0 to 16.
     */
    private int state = 0;

    public PlaybackState() {
    }

    /**
     * Advances the state machine.
     *
     * @return the current state after the transition.
     */
    public int advance() {
        // Groups map as 0 to 9, 1-4 to 10, 5-8 to 11, 9-12 to 3 and 13-16 to 12. For example,
        // advancing twice from 0 gives 9 and then 3.
        switch (state) {
            case 0:
                state = 9;
                break;

            case 1:
            case 2:
            case 3:
            case 4:
                state = 10;
                break;

            case 5:
            case 6:
            case 7:
            case 8:
                state = 11;
                break;

            case 9:
            case 10:
            case 11:
            case 12:
                state = 3;
                break;

            case 13:
            case 14:
            case 15:
            case 16:
                state = 12;
                break;

            // Any state outside 0 to 16 is coerced back to 0, which keeps the state inside its
            // range.
            default:
                state = 0;
                break;
        }

        return state;
    }

    /**
     * Returns the current state.
     *
     * @return the current state.
     */
    public int getState() {
        return state;
    }

    /**
     * Rewinds the state machine.
     *
     * @return the current state after the transition.
     */
    public int rewind() {
        // Groups map as 0 to 5, 1-4 to 6, 5-8 to 2, 9-12 to 7 and 13-16 to 12. Rewinding twice
        // from 0 gives 5 and then 2.
        switch (state) {
            case 0:
                state = 5;
                break;

            case 1:
            case 2:
            case 3:
            case 4:
                state = 6;
                break;

            case 5:
            case 6:
            case 7:
            case 8:
                state = 2;
                break;

            case 9:
            case 10:
            case 11:
            case 12:
                state = 7;
                break;

            case 13:
            case 14:
            case 15:
            case 16:
                state = 12;
                break;

            // Out-of-range states fall back to 0, the same as in every other transition.
            default:
                state = 0;
                break;
        }

        return state;
    }

    /**
     * Applies the pause transition; the states 1 to 4 are left unchanged.
     *
     * @return the current state after the transition.
     */
    public int pause() {
        // Pause maps each group to its own slot in 1-4: 0 to 1, 5-8 to 2, 9-12 to 3 and 13-16 to
        // 4. After one pause the state is always within 1 to 4.
        switch (state) {
            case 0:
                state = 1;
                break;

            // States 1 to 4 are already paused, so pausing again leaves them unchanged.
            case 1:
            case 2:
            case 3:
            case 4:
                break;

            case 5:
            case 6:
            case 7:
            case 8:
                state = 2;
                break;

            case 9:
            case 10:
            case 11:
            case 12:
                state = 3;
                break;

            case 13:
            case 14:
            case 15:
            case 16:
                state = 4;
                break;

            default:
                state = 0;
                break;
        }

        return state;
    }

    /**
     * Applies the stop transition.
     *
     * @return the current state after the transition.
     */
    public int stop() {
        // Stop maps 0 to 13, 1-4 to 14, 9-12 to 15 and 5-8 to 16, so every state in 0 to 12 lands
        // in 13-16.
        switch (state) {
            case 0:
                state = 13;
                break;

            case 1:
            case 2:
            case 3:
            case 4:
                state = 14;
                break;

            case 5:
            case 6:
            case 7:
            case 8:
                state = 16;
                break;

            case 9:
            case 10:
            case 11:
            case 12:
                state = 15;
                break;

            // Stopping an already stopped state leaves 13-16 and goes to 4, so isStopped turns
            // false after a second stop.
            case 13:
            case 14:
            case 15:
            case 16:
                state = 4;
                break;

            default:
                state = 0;
                break;
        }

        return state;
    }

    /**
     * Sets the state to 0.
     *
     * @return the current state after the transition.
     */
    public int reset() {
        state = 0;
        return state;
    }

    /**
     * Sets the state to 1.
     *
     * @return the current state after the transition.
     */
    public int start() {
        // Sets 1 directly, whatever the previous state, even one outside 0 to 16.
        state = 1;
        return state;
    }

    /**
     * @return true if the current state is one of 13 to 16, false otherwise.
     */
    public boolean isStopped() {
        // Tests exactly the range produced by stop; state 4, the result of a second stop, is not
        // counted.
        return (state == 14)
            || (state == 15)
            || (state == 16)
            || (state == 13);
    }
}
