package net.ZaldeVel.input;

public interface InputController {

    void requestTraining();

    void resetIdleTicks();

}
