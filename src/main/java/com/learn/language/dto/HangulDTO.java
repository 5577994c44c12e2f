/*
 * Letter record from AlphabetProvider; PhraseDataTest shows id equals its list position, 0 to 23
 * for Greek.
 */
package com.learn.language.dto;

/**
 * One letter of an alphabet: its upper and lower case pair, its name and its sound.
 */
public class HangulDTO {
    public int id;
    public String letter;
    public String name;
    public String sound;

    public HangulDTO(int id, String letter, String name, String sound) {
        this.id = id;
        this.letter = letter;
        this.name = name;
        this.sound = sound;
    }
}
