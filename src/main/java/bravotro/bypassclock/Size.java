/*
 * Holds one measurement set in package-visible fields: a row id and fifteen float measurements,
 * filled once by the constructor.
 */
package bravotro.bypassclock;

/**
 * One stored measurement set, as read from the size table.
 */
public class Size {
    int id;
    float poitrine, sousPoitrine, taille, ventre, hanche, cuisse, miCuisse, genou, mollet, cheville,
            hautBiceps, biceps, coude, avantBras, poignet;

    /**
     * The parameters start at poitrine, not in the avant_bras-first order of SizeDbHelper.COLUMNS,
     * so values read by column index must be reordered before they are passed here.
     */
    public Size(int id, float poitrine, float sousPoitrine, float taille, float ventre, float hanche,
                float cuisse, float miCuisse, float genou, float mollet, float cheville,
                float hautBiceps, float biceps, float coude, float avantBras, float poignet) {
        this.id = id;
        this.poitrine = poitrine;
        this.sousPoitrine = sousPoitrine;
        this.taille = taille;
        this.ventre = ventre;
        this.hanche = hanche;
        this.cuisse = cuisse;
        this.miCuisse = miCuisse;
        this.genou = genou;
        this.mollet = mollet;
        this.cheville = cheville;
        this.hautBiceps = hautBiceps;
        this.biceps = biceps;
        this.coude = coude;
        this.avantBras = avantBras;
        this.poignet = poignet;
    }
}
