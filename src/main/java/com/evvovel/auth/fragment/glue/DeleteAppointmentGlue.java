/*
 * A single static flag, cancel, shared by the whole process; it starts as false.
 */
package com.evvovel.auth.fragment.glue;

public class DeleteAppointmentGlue {

    public static boolean cancel;

}
