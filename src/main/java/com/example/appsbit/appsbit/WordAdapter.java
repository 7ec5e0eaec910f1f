/*
 * Binds each Word of an ArrayList to one list_item row, reusing a recycled row when one is given
 * and filling one text view with the word's number and the other with its title.
 */
package com.example.appsbit.appsbit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Word as one list row: its number, then its title.
 */
public class WordAdapter extends ArrayAdapter<Word> {

    public WordAdapter(Activity context, ArrayList<Word> words) {
        // The layout id 0 is never used, because getView inflates list_item itself.
        super(context, 0, words);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItemView = convertView;
        if (listItemView == null) {
            listItemView = View.inflate(getContext(), R.layout.list_item, null);
        }
        Word currentWord = getItem(position);
        ((TextView) listItemView.findViewById(R.id.numbers_text_view)).setText(currentWord.getNumber());
        ((TextView) listItemView.findViewById(R.id.translation_text_view)).setText(currentWord.getTitle());
        return listItemView;
    }
}
