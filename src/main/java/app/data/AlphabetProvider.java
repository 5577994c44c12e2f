/*
 * Supplies the letters for an alphabet screen as HangulDTO entries. Index 0 returns 24 Greek
 * letters. Any other index returns an empty list.
 */
package app.data;

import com.learn.language.dto.HangulDTO;

import java.util.ArrayList;

public class AlphabetProvider {

    /**
     * Each call builds a fresh list, so callers may change the result without affecting later
     * calls.
     */
    public ArrayList<HangulDTO> getAlphabet(int alphabetIndex) {
        ArrayList<HangulDTO> results = new ArrayList<>();
        if (0 == alphabetIndex) {
            results = buildGreekAlphabet();
        }
        return results;

    }

    /**
     * Ids run from 0 to 23 in insertion order, and that order sorts by Latin name (alpha, beta,
     * chi, ...) rather than Greek order. Each entry passes the letter pair followed by its name
     * twice. Sigma lists both lowercase forms.
     */
    private ArrayList<HangulDTO> buildGreekAlphabet() {
        ArrayList<HangulDTO> alphabet = new ArrayList<>();
        alphabet.add(new HangulDTO(0, "Α α", "alpha", "alpha"));
        alphabet.add(new HangulDTO(1, "Β β", "beta", "beta"));
        alphabet.add(new HangulDTO(2, "Χ χ", "chi", "chi"));
        alphabet.add(new HangulDTO(3, "Δ δ", "delta", "delta"));
        alphabet.add(new HangulDTO(4, "Ε ε", "epsilon", "epsilon"));
        alphabet.add(new HangulDTO(5, "Η η", "eta", "eta"));
        alphabet.add(new HangulDTO(6, "Γ γ", "gamma", "gamma"));
        alphabet.add(new HangulDTO(7, "Ι ι", "iota", "iota"));
        alphabet.add(new HangulDTO(8, "Κ κ", "kappa", "kappa"));
        alphabet.add(new HangulDTO(9, "Λ λ", "lambda", "lambda"));
        alphabet.add(new HangulDTO(10, "Μ μ", "mu", "mu"));
        alphabet.add(new HangulDTO(11, "Ν ν", "nu", "nu"));
        alphabet.add(new HangulDTO(12, "Ω ω", "omega", "omega"));
        alphabet.add(new HangulDTO(13, "Ο ο", "omicron", "omicron"));
        alphabet.add(new HangulDTO(14, "Φ φ", "phi", "phi"));
        alphabet.add(new HangulDTO(15, "Π π", "pi", "pi"));
        alphabet.add(new HangulDTO(16, "Ψ ψ", "psi", "psi"));
        alphabet.add(new HangulDTO(17, "Ρ ρ", "rho", "rho"));
        alphabet.add(new HangulDTO(18, "Σ σ/ς", "sigma", "sigma"));
        alphabet.add(new HangulDTO(19, "Τ τ", "tau", "tau"));
        alphabet.add(new HangulDTO(20, "Θ θ", "theta", "theta"));
        alphabet.add(new HangulDTO(21, "Υ υ", "upsilon", "upsilon"));
        alphabet.add(new HangulDTO(22, "Ξ ξ", "xi", "xi"));
        alphabet.add(new HangulDTO(23, "Ζ ζ", "zeta", "zeta"));
        return alphabet;
    }

}
