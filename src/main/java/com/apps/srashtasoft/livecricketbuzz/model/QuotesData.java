/*
 * Holds three fixed lists of quote strings, one for each of month1, month2 and month3, which start
 * empty and are filled only by calling the matching monthN method. The getmonthN methods then hand
 * out copies of those lists. Calls must come in order: a getter called before its filler returns
 * an empty list. Each filler appends rather than replaces, so calling one twice doubles its list.
 * Nothing links the three lists, and each pair of filler and getter works on its own list alone.
 */
package com.apps.srashtasoft.livecricketbuzz.model;

import java.util.ArrayList;

public class QuotesData {
    /**
     * Package-private and created empty with the object, so classes in the same package can read
     * or change it directly, without the getters. It is filled only by month1().
     */
    ArrayList<String> data1 = new ArrayList<>();
    /**
     * Filled only by month2(); it stays empty until that call.
     */
    ArrayList<String> data2 = new ArrayList<>();
    /**
     * Filled only by month3(); it stays empty until that call.
     */
    ArrayList<String> data3 = new ArrayList<>();




    /**
     * Appends 31 strings to data1, so after one call the valid indexes are 0 to 30. It never
     * clears the list first, so a second call on the same object leaves 62 entries, with the first
     * 31 repeated in the same order.
     */
    public void month1(){
        data1.add("Success is not final, failure is not fatal: it is the courage to continue that counts.");
        data1.add("Put your heart, mind, and soul into even your smallest acts. This is the secret of success.");
        data1.add("A strong, positive self-image is the best possible preparation for success.");
        data1.add("Success usually comes to those who are too busy to be looking for it.");
        data1.add("Opportunities don't happen. You create them.");
        data1.add("Don't be afraid to give up the good to go for the great.");
        data1.add("I find that the harder I work, the more luck I seem to have.");
        data1.add("There are two types of people who will tell you that you cannot make a difference in this world: those who are afraid to try and those who are afraid you will succeed.");
        data1.add("Successful people do what unsuccessful people are not willing to do. Don't wish it were easier; wish you were better.");
        data1.add("Try not to become a man of success. Rather become a man of value.");
        data1.add("Never give in except to convictions of honor and good sense.");
        data1.add("Stop chasing the money and start chasing the passion.");
        data1.add("Success is walking from failure to failure with no loss of enthusiasm.");
        data1.add("If you are not willing to risk the usual, you will have to settle for the ordinary.");
        data1.add("The ones who are crazy enough to think they can change the world, are the ones that do.");
        data1.add("Do one thing every day that scares you.");
        data1.add("All progress takes place outside the comfort zone.");
        data1.add("Don't let the fear of losing be greater than the excitement of winning.");
        data1.add("If you really look closely, most overnight successes took a long time.");
        data1.add("The only limit to our realization of tomorrow will be our doubts of today.");
        data1.add("The way to get started is to quit talking and begin doing.");
        // The list keeps every add in order, so repeated text takes two positions and the indexes
        // after it shift by one.
        data1.add("The way to get started is to quit talking and begin doing.");
        data1.add("There are no secrets to success. It is the result of preparation, hard work, and learning from failure.");
        data1.add("Success seems to be connected with action. Successful people keep moving. They make mistakes, but they don't quit.");
        data1.add("If you really want to do something, you'll find a way. If you don't, you'll find an excuse.");
        data1.add("Success isn't just about what you accomplish in your life; it's about what you inspire others to do.");
        data1.add("Fall seven times and stand up eight.");
        data1.add("Some people dream of success while others wake up and work.");
        data1.add("If you can dream it, you can do it.");
        data1.add("The difference between who you are and who you want to be is what you do.");
        data1.add("A successful man is one who can lay a firm foundation with the bricks that other throw at him.");

    }

    /**
     * Appends 31 strings to data2 on each call, without clearing, so a repeat call doubles the
     * list to 62 entries.
     */
    public void month2(){
        data2.add("In order to succeed, your desire for success should be greater than your fear of failure.");
        data2.add("In order to succeed, we must first believe that we can.");
        data2.add("Many of life's failures are people who did not realize how close they were to success when they gave up.");
        data2.add("Don't be distracted by criticism. Remember--the only taste of success some people get is to take a bite out of you.");
        data2.add("The secret of success is to do the common thing uncommonly well.");
        data2.add("You know you are on the road to success if you would do your job, and not be paid for it.");
        data2.add("There is a powerful driving force inside every human being that, once unleashed, can make any vision, dream, or desire a reality.");
        data2.add("The secret to success is to know something nobody else knows.");
        data2.add("I failed my way to success.");
        data2.add("I never dreamed about success, I worked for it.");
        data2.add("The only place where success comes before work is in the dictionary.");
        data2.add("Don't cry because it's over, smile because it happened.");
        data2.add("You only live once, but if you do it right, once is enough.");
        data2.add("In three words I can sum up everything I've learned about life: it goes on.");
        data2.add("To live is the rarest thing in the world. Most people exist, that is all.");
        data2.add("Insanity is doing the same thing, over and over again, but expecting different results.");
        data2.add("It is better to be hated for what you are than to be loved for what you are not.");
        data2.add("It does not do to dwell on dreams and forget to live.");
        data2.add("Good friends, good books, and a sleepy conscience: this is the ideal life.");
        data2.add("Life is what happens to us while we are making other plans.");
        data2.add("I may not have gone where I intended to go, but I think I have ended up where I needed to be.");
        data2.add("Everything you can imagine is real.");
        data2.add("Sometimes the questions are complicated and the answers are simple.");
        data2.add("Today you are You, that is truer than true. There is no one alive who is Youer than You.");
        data2.add("I'm not afraid of death; I just don't want to be there when it happens.");
        data2.add("Life isn't about finding yourself. Life is about creating yourself.");
        // The \n escapes put line breaks inside this one list entry, so it shows as four lines
        // wherever the text is displayed unchanged.
        data2.add("Sometimes people are beautiful.\nNot in looks.\nNot in what they say.\nJust in what they are.");
        data2.add("Some infinities are bigger than other infinities.");
        data2.add("Life is like riding a bicycle. To keep your balance, you must keep moving.");
        data2.add("Reality continues to ruin my life.");
        data2.add("Things change. And friends leave. Life doesn't stop for anybody.");
    }

    /**
     * Appends 31 strings to data3 on each call; like the other fillers, it adds to what is already
     * there.
     */
    public void month3(){
        data3.add("The only way out of the labyrinth of suffering is to forgive.");
        data3.add("When someone loves you, the way they talk about you is different. You feel safe and comfortable.");
        data3.add("I'm the one that's got to die when it's time for me to die, so let me live my life the way I want to.");
        data3.add("But better to get hurt by the truth than comforted with a lie.");
        data3.add("We are what we pretend to be, so we must be careful about what we pretend to be.");
        data3.add("Just when you think it can't get any worse, it can. And just when you think it can't get any better, it can.");
        data3.add("The fear of death follows from the fear of life. A man who lives fully is prepared to die at any time.");
        data3.add("The one you love and the one who loves you are never, ever the same person.");
        data3.add("I speak to everyone in the same way, whether he is the garbage man or the president of the university.");
        data3.add("How wonderful it is that nobody need wait a single moment before starting to improve the world.");
        data3.add("We're all human, aren't we? Every human life is worth the same, and worth saving.");
        data3.add("The saddest aspect of life right now is that science gathers knowledge faster than society gathers wisdom.");
        data3.add("If you don't know where you're going, any road'll take you there");
        data3.add("All God does is watch us and kill us when we get boring. We must never, ever be boring.");
        data3.add("This life\u2019s hard, but it\u2019s harder if you\u2019re stupid.");
        data3.add("Sometimes I can hear my bones straining under the weight of all the lives I'm not living.");
        data3.add("Every man has his secret sorrows which the world knows not; and often times we call a man cold when he is only sad.");
        data3.add("Death ends a life, not a relationship.");
        data3.add("You cannot find peace by avoiding life.");
        data3.add("Do not read, as children do, to amuse yourself, or like the ambitious, for the purpose of instruction. No, read in order to live.");
        data3.add("Where there is love there is life.");
        data3.add("May you live every day of your life.");
        data3.add("Get busy living or get busy dying.");
        data3.add("All the world is made of faith, and trust, and pixie dust.");
        data3.add("We have to dare to be ourselves, however frightening or strange that self may prove to be.");
        data3.add("Anyone who lives within their means suffers from a lack of imagination.");
        data3.add("If my life is going to mean anything, I have to live it myself.");
        // The apostrophe before "It" has no closing match, so the text ends with "been." with
        // nothing after it.
        data3.add("Of all sad words of tongue or pen, the saddest are these, 'It might have been.");
        data3.add("A life spent making mistakes is not only more honorable, but more useful than a life spent doing nothing.");
        data3.add("Life is a book and there are a thousand pages I have not yet read.");
        data3.add("The flower that blooms in adversity is the rarest and most beautiful of all.");
    }

    /**
     * Returns a new list that holds the same strings as data1, in the same order. Adding or
     * removing on the returned list does not change data1, and later calls to month1() do not
     * change a list that was already returned. If month1() was never called, the result is an
     * empty list, not null.
     */
    public ArrayList<String> getmonth1(){
        ArrayList<String> data=new ArrayList<>();
        // Copies by index from 0 to size()-1; for example, after one month1() call it copies 31
        // entries, at indexes 0 to 30.
        for(int i=0;i<data1.size();i++){
            data.add(data1.get(i));
        }
        return data;
    }
    /**
     * Works like getmonth1() but on data2: a new copy each call, empty until month2() has run.
     */
    public ArrayList<String> getmonth2(){
        ArrayList<String> data=new ArrayList<>();
        for(int i=0;i<data2.size();i++){
            data.add(data2.get(i));
        }
        return data;
    }
    /**
     * Works like getmonth1() but on data3: a new copy each call, empty until month3() has run.
     */
    public ArrayList<String> getmonth3(){
        ArrayList<String> data=new ArrayList<>();
        for(int i=0;i<data3.size();i++){
            data.add(data3.get(i));
        }
        return data;
    }
}
