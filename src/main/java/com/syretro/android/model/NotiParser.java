/*
 * Holds an event name and its value as two strings, read and written through plain accessors with
 * no checks.
 */
package com.syretro.android.model;

public class NotiParser {



    String Event;


    String Value;

    public String getEvent ()
    {
        return Event;
    }

    public void setEvent (String Event)
    {
        this.Event = Event;
    }

    public String getValue ()
    {
        return Value;
    }

    public void setValue (String Value)
    {
        this.Value = Value;
    }

}
