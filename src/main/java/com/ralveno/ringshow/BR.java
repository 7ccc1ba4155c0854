package com.ralveno.ringshow;

// Binding variable ids, as the *BindingImpl classes use them in setVariable / notifyPropertyChanged.
public class BR {
    public static final int _all = 0;
    public static final int flag = 1;
    public static final int activity = 2;
    public static final int data = 3;
    public static final int vm = 4;
    public static final int Activity = 5;
    public static final int position = 6;
    public static final int fragment = 7;
}
