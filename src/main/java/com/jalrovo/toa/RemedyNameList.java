/*
 * Supplies a fixed list of 73 strings that includes remedy names and terms such as "Thirsty" and
 * "No Change".
 */
package com.jalrovo.toa;

public final class RemedyNameList {
    /**
     * Builds a new array on every call, so a caller can change its copy without affecting later
     * callers.
     */
    static String[] getRemedyNames() {
        return new String[]{"Acid-Phos", "Anacardium", "Antim Crud", "Ant-Tart", "Apis", "Arg Met", "Arg.Nit", "Arsenic", "Baryta-Carb", "Belladonna", "Bryonia", "Business", "Calcarea Carb", "Cannabis Indica", "Carbo-Veg", "Chamomilla", "Chilly", "China", "Cina", "Coffea", "Curses", "Decreased", "Dullness", "Eupatorium Perfoliatum", "Fast", "Ferrum Met", "Ferrum Phos", "Gelsemium", "Hepar Sulph", "Hot", "Hyoscyamus", "Ignatia", "Increased", "Ipecac", "Irrational", "Kali-Sulph", "Lachesis", "Loquacity", "Lycopodium", "Mental Anxiety", "Merc-Sol", "Mercury", "Nat.Mur", "Nat-Carb", "Nat-Mur", "Natrum Mur", "No Change", "Nonsense", "Nux Vomica", "Nux-Mos", "One Subject", "Opium", "Phosphorus", "Physical Restlessness", "Pulsatilla", "Pyrogen", "Rhus-Tox", "Sanicula", "Sepia", "Silicea", "Sings", "Sleep Overpowering", "Staphysagria", "Stramonium", "Sulphur", "Tarentula", "Thirstless", "Thirsty", "Thuja", "Tuberculinum", "Verat Alb", "Verbal", "Verses Makes"};
    }
}
