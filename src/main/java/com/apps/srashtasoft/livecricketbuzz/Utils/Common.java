/*
 * Provides two static helpers. One builds a per-app image folder on external storage, creating it
 * if needed. The other returns a fixed schedule of 48 matches, each pairing a display name with a
 * live-score page URL. Nothing is cached, so every call to getWorldCupList allocates a new list
 * and new model objects.
 */
package com.apps.srashtasoft.livecricketbuzz.Utils;

import android.content.Context;
import android.os.Environment;

import com.apps.srashtasoft.livecricketbuzz.R;
import com.apps.srashtasoft.livecricketbuzz.model.modelWorldCup;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds only static methods and no state, so callers never need an instance.
 */
public class Common {
    /**
     * Returns the folder path for locally saved images. The path ends in a slash, so a file name
     * can be appended directly.
     */
    public static String getLocalImagePath(Context context){
        // With storage root R and app name N, the result is R/N/image/. The app name comes from a
        // string resource, so changing that resource moves the folder.
        String path = String.format("%s/%s/image/", Environment.getExternalStorageDirectory().toString(),context.getResources().getString(R.string.app_name));
        File file = new File(path);
        // mkdirs also creates any missing parent folders. Its boolean result is ignored, so the
        // path is returned whether or not the folders could be made.
        if(!file.exists()){
            file.mkdirs();
        }
        return path;
    }

    /**
     * Builds the match list in schedule order. Index 0 holds "Match 1" and index 47 holds "Match
     * 48", so list position p maps to the name "Match " followed by p + 1.
     */
    public static ArrayList<modelWorldCup> getWorldCupList(){
        // A fresh list per call means callers may sort or remove entries without affecting what
        // later calls return.
        ArrayList<modelWorldCup> lstMatch = new ArrayList<>();
        // Each entry gets its own modelWorldCup instance. Reusing one object would leave every
        // list slot pointing at the same object, showing only the last name and URL set.
        modelWorldCup model = new modelWorldCup();
        model.setMatchName("Match 1");
        model.setMatchUrl("https://live.crickone.com/matches/england-vs-south-africa-38522/live/");
        // The number at the end of each URL slug rises by one per entry, starting at 38522 for
        // Match 1, so Match N carries 38521 + N. An entry inserted or moved out of order breaks
        // this pattern.
        lstMatch.add(model);

        // Reassigning model before setting its fields keeps this entry separate from the Match 1
        // object already stored in the list.
        model = new modelWorldCup();
        model.setMatchName("Match 2");
        model.setMatchUrl("https://live.crickone.com/matches/pakistan-vs-west-indies-38523/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 3");
        model.setMatchUrl("https://live.crickone.com/matches/new-zealand-vs-sri-lanka-38524/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 4");
        model.setMatchUrl("https://live.crickone.com/matches/afghanistan-vs-australia-38525/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 5");
        model.setMatchUrl("https://live.crickone.com/matches/bangladesh-vs-south-africa-38526/live/");
        lstMatch.add(model);

        // Worked check of the pattern: Match 6 sits at index 5 and its URL ends in 38527, which is
        // 38521 + 6.
        model = new modelWorldCup();
        model.setMatchName("Match 6");
        model.setMatchUrl("https://live.crickone.com/matches/england-vs-pakistan-38527/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 7");
        model.setMatchUrl("https://live.crickone.com/matches/afghanistan-vs-sri-lanka-38528/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 8");
        model.setMatchUrl("https://live.crickone.com/matches/india-vs-south-africa-38529/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 9");
        model.setMatchUrl("https://live.crickone.com/matches/bangladesh-vs-new-zealand-38530/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 10");
        model.setMatchUrl("https://live.crickone.com/matches/australia-vs-west-indies-38531/live/");
        lstMatch.add(model);

        // Match 11 sits at index 10, and its URL number is 38532. The slug always names the two
        // teams in lower case, joined by "-vs-", ahead of that number.
        model = new modelWorldCup();
        model.setMatchName("Match 11");
        model.setMatchUrl("https://live.crickone.com/matches/pakistan-vs-sri-lanka-38532/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 12");
        model.setMatchUrl("https://live.crickone.com/matches/england-vs-bangladesh-38533/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 13");
        model.setMatchUrl("https://live.crickone.com/matches/afghanistan-vs-new-zealand-38534/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 14");
        model.setMatchUrl("https://live.crickone.com/matches/australia-vs-india-38535/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 15");
        model.setMatchUrl("https://live.crickone.com/matches/south-africa-vs-west-indies-38536/live/");
        lstMatch.add(model);

        // Match 16 sits at index 15 with URL number 38537. Names and numbers still advance
        // together, one step per entry.
        model = new modelWorldCup();
        model.setMatchName("Match 16");
        model.setMatchUrl("https://live.crickone.com/matches/bangladesh-vs-sri-lanka-38537/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 17");
        model.setMatchUrl("https://live.crickone.com/matches/australia-vs-pakistan-38538/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 18");
        model.setMatchUrl("https://live.crickone.com/matches/india-vs-new-zealand-38539/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 19");
        model.setMatchUrl("https://live.crickone.com/matches/england-vs-west-indies-38540/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 20");
        model.setMatchUrl("https://live.crickone.com/matches/australia-vs-sri-lanka-38541/live/");
        lstMatch.add(model);

        // Match 21 is at index 20 and ends in 38542. Team names of more than one word, such as
        // south-africa, are hyphenated inside the slug.
        model = new modelWorldCup();
        model.setMatchName("Match 21");
        model.setMatchUrl("https://live.crickone.com/matches/afghanistan-vs-south-africa-38542/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 22");
        model.setMatchUrl("https://live.crickone.com/matches/india-vs-pakistan-38543/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 23");
        model.setMatchUrl("https://live.crickone.com/matches/bangladesh-vs-west-indies-38544/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 24");
        model.setMatchUrl("https://live.crickone.com/matches/afghanistan-vs-england-38545/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 25");
        model.setMatchUrl("https://live.crickone.com/matches/new-zealand-vs-south-africa-38546/live/");
        lstMatch.add(model);

        // Match 26 is at index 25 with URL number 38547. Each block repeats the same three steps:
        // create a model, set its name and URL, then add it to the list.
        model = new modelWorldCup();
        model.setMatchName("Match 26");
        model.setMatchUrl("https://live.crickone.com/matches/australia-vs-bangladesh-38547/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 27");
        model.setMatchUrl("https://live.crickone.com/matches/england-vs-sri-lanka-38548/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 28");
        model.setMatchUrl("https://live.crickone.com/matches/afghanistan-vs-india-38549/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 29");
        model.setMatchUrl("https://live.crickone.com/matches/new-zealand-vs-west-indies-38550/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 30");
        model.setMatchUrl("https://live.crickone.com/matches/pakistan-vs-south-africa-38551/live/");
        lstMatch.add(model);

        // Match 31 is at index 30 with URL number 38552. Only the name and URL are set on each
        // model, so any other fields keep their default values.
        model = new modelWorldCup();
        model.setMatchName("Match 31");
        model.setMatchUrl("https://live.crickone.com/matches/afghanistan-vs-bangladesh-38552/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 32");
        model.setMatchUrl("https://live.crickone.com/matches/england-vs-australia-38553/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 33");
        model.setMatchUrl("https://live.crickone.com/matches/new-zealand-vs-pakistan-38554/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 34");
        model.setMatchUrl("https://live.crickone.com/matches/india-vs-west-indies-38555/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 35");
        model.setMatchUrl("https://live.crickone.com/matches/south-africa-vs-sri-lanka-38556/live/");
        lstMatch.add(model);

        // Match 36 is at index 35 with URL number 38557. The name text is built by hand in each
        // block, so the numbers in names and URLs must be edited together.
        model = new modelWorldCup();
        model.setMatchName("Match 36");
        model.setMatchUrl("https://live.crickone.com/matches/afghanistan-vs-pakistan-38557/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 37");
        model.setMatchUrl("https://live.crickone.com/matches/australia-vs-new-zealand-38558/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 38");
        model.setMatchUrl("https://live.crickone.com/matches/england-vs-india-38559/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 39");
        model.setMatchUrl("https://live.crickone.com/matches/sri-lanka-vs-west-indies-38560/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 40");
        model.setMatchUrl("https://live.crickone.com/matches/bangladesh-vs-india-38561/live/");
        lstMatch.add(model);

        // Match 41 is at index 40 with URL number 38562. From here the list continues up to the
        // last group-stage pairing at Match 45.
        model = new modelWorldCup();
        model.setMatchName("Match 41");
        model.setMatchUrl("https://live.crickone.com/matches/england-vs-new-zealand-38562/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 42");
        model.setMatchUrl("https://live.crickone.com/matches/afghanistan-vs-west-indies-38563/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 43");
        model.setMatchUrl("https://live.crickone.com/matches/bangladesh-vs-pakistan-38564/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 44");
        model.setMatchUrl("https://live.crickone.com/matches/india-vs-sri-lanka-38565/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 45");
        model.setMatchUrl("https://live.crickone.com/matches/australia-vs-south-africa-38566/live/");
        lstMatch.add(model);

        // From Match 46 on, the team part of the slug is "tba-vs-tba" instead of two team names.
        // The trailing number still continues the sequence at 38567.
        model = new modelWorldCup();
        model.setMatchName("Match 46");
        model.setMatchUrl("https://live.crickone.com/matches/tba-vs-tba-38567/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 47");
        model.setMatchUrl("https://live.crickone.com/matches/tba-vs-tba-38568/live/");
        lstMatch.add(model);

        model = new modelWorldCup();
        model.setMatchName("Match 48");
        model.setMatchUrl("https://live.crickone.com/matches/tba-vs-tba-38569/live/");
        lstMatch.add(model);

        // The returned list always holds exactly 48 entries. Reading an index above 47 throws
        // IndexOutOfBoundsException.
        return lstMatch;
    }

}
