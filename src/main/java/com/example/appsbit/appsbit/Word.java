package com.example.appsbit.appsbit;

/**
 * One list row: its number and its title. The three-argument constructor sets the same two fields
 * as the two-argument one.
 */
public class Word {
    private String mNumber;
    private String mTitle;

    public Word(String number, String title ){
        mNumber = number;
        mTitle = title;
    }

    public Word (String number, String title, int imaged){
        mTitle = title;
        mNumber = number;

    }

    /**
     *To get the row's number
     */
    public String getNumber(){
        return mNumber;
    }

    /**
     *To get the row's title
     */
    public String getTitle() {
        return mTitle;
    }

}
