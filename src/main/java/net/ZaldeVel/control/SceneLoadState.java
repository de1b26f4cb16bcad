package net.ZaldeVel.control;

/**
 * Contains necessary metadata for a scene load operation
 */

public final class SceneLoadState {
  /**
   * Each new load state begins with 20 retries.
   */
  private final int maxRetries = 20;

  public int retries = maxRetries;
  public LoadStep step;
  public String name, path, airportCode;
  public net.ZaldeVel.settings.ModelProvider airport;
  public boolean loaded;
  public net.ZaldeVel.hud.LoadingIndicator handler;
  public boolean failed;
}
