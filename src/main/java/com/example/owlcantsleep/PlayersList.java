/*
 * Shows every entry of Player.Players in a grid, with one cell inflated from player_view per
 * player. Each cell gets the player's foot and head bitmaps, and Player.SetupView then finishes
 * setting up the cell. The static actv reference lets other code close this screen through Close
 * without holding the activity.
 */
package com.example.owlcantsleep;

import GameObjects.Player;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListAdapter;

import com.quaradex.bazokahero.R;

import java.util.List;

public class PlayersList extends ActionBarActivity {


    public GridView gv;
    
    /**
     * Holds the most recently created instance and is null until the first onCreate.
     */
    public static PlayersList actv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actv = this;
        setContentView(R.layout.activity_birds_activitie);
        gv = (GridView)findViewById(R.id.gridView1);
        // Player.Players is the backing list, so the grid has one cell per player in that list's
        // order.
        ListAdapter adapter = new MyGridAdapter(this, R.layout.player_view, Player.Players);
        
        gv.setAdapter(adapter);
       
        
    
    }
    /**
     * Does nothing when no instance has been created yet.
     */
    public static void Close() 
    {
    	if (actv != null)
    	actv.finish();
    }
    
    
    
    
    class MyGridAdapter extends ArrayAdapter<Player> {

        public MyGridAdapter(Context context, int textViewResourceId, List<Player> objects) {
            // The textViewResourceId argument is not used; player_view is always passed to the
            // superclass.
            super(context, R.layout.player_view, objects);

        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on every call and convertView is not used. Passing false
            // takes layout params from the parent without attaching the view twice.
            View myView = LayoutInflater.from(getContext()).inflate(R.layout.player_view, parent, false);


            ImageButton ib = (ImageButton)myView.findViewById(R.id.Player_foot_view);
            // Reads from Player.Players directly, so it must be the same list given to the
            // adapter or positions will not match.
            ib.setImageBitmap(Player.Players.get(position).Stand);
            ImageButton ib1 = (ImageButton)myView.findViewById(R.id.Player_head_view);
            ib1.setImageBitmap(Player.Players.get(position).Head.getImage());
            
            
            // Runs after both images are set, on the same cell, for the player at this position.
            Player.Players.get(position).SetupView(myView);
            
           
            return myView;
        }
    }



}
