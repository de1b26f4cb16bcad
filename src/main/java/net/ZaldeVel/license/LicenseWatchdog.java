package net.ZaldeVel.license;

// Ends the program unless the license check marks it verified within five seconds
final class LicenseWatchdog extends Thread
{
  protected boolean verified = false;
  
  public final void run()
  {
    try
    {
      Thread.sleep(5000L);
    }
    catch (InterruptedException e)
    {
      // Interrupting the watchdog also ends the program, with status 1.
      System.exit(1);
    }
    if (!this.verified) {
      System.exit(2);
    }
  }
}
