package com.example.appsbit.appsbit;

/**
 * Holds a pair of strings. The three-argument constructor sets the same two fields as the
 * two-argument one.
 */
public class Word {
    private String mNumbers;
    private String mMiwokTranslation;

    public Word(String phrases, String miwokTranslation ){
        mNumbers = phrases;
        mMiwokTranslation = miwokTranslation;
    }

    public Word (String phrases, String miwokTranslation, int imaged){
        mMiwokTranslation = miwokTranslation;
        mNumbers = phrases;

    }

    /**
     *To get Default Translation
     */
    public String getNumbers(){
        return mNumbers;
    }

    /**
     *To get miwok translation
     */
    public String getMiworkTranslation() {
        return mMiwokTranslation;
    }

}
