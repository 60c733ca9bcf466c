/*
 * Simulator that returns the list held in its public beacons field, which is null until set.
 */
package com.ralnevan.sdk.ibeacon.simulator;

import java.util.List;

public class StaticBeaconSimulator implements BeaconSimulator
{
   public List beacons = null;
   
   @Override
   public List getBeacons()
   {
      return beacons;
   }

   public void setBeacons(List beacons)
   {
      this.beacons = beacons;
   }

}
