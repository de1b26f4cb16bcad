/*
 * Install settings read and changed through accessors: install path, server, version name, offline
 * mode and a year-month-day date.
 */
package net.ZaldeVel.scene;

public interface InstallConfig {
  String getInstallPath();
  
  String getServerUrl();
  
  String getVersionName();
  
  void setOffline(boolean offline);
  
  boolean isOffline();
  
  int getYear();
  
  int getMonth();
  
  int getDay();
  
  void setDate(int year, int month, int day);
}
