package com.solnevex.funciton.bean;

/**
 * A row of the car-pass page (/api/CarPass/CarPassPage). The midnight-snack lists only count the
 * rows and read none of their fields.
 */
public class MyParkingItem {
}
