class Points {
    float x, y, z;

    Points() { // Constructor (initialize for origin)
    }

    Points(float x, float y, float z) { // Constructor (initialize with the given coordinates)
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Returns a new point; neither this nor p is changed. The same holds for Mult and Add.
     */
    Points Sub(Points p) { //subtract param p from this
        Points temp = new Points();
        temp.x = x - p.x;
        temp.y = y - p.y;
        temp.z = z - p.z;
        return (temp);
    }

    /**
     * This is a component-wise product, not a dot or cross product: (1,2,3) times (4,5,6) gives
     * (4,10,18).
     */
    Points Mult(Points p) {
        Points temp = new Points();
        temp.x = x * p.x;
        temp.y = y * p.y;
        temp.z = z * p.z;
        return (temp);
    }

    Points Add(Points p) {
        Points temp = new Points();
        temp.x = x + p.x;
        temp.y = y + p.y;
        temp.z = z + p.z;
        return (temp);
    }

    void Normalize() {
        // A zero-length vector is left as is, so there is never a division by zero. For example,
        // (3,0,4) has magnitude 5 and becomes (0.6,0,0.8).
        float mag = (float) Math.sqrt(x * x + y * y + z * z);
        if (mag != 0.0f) {
            x /= mag;
            y /= mag;
            z /= mag;
        }
    }

    Points CrossProduct(Points p) {
        // Calculate A x Vector B
        float newx = y * p.z - z * p.y; //Cx = (Ay*Bz) – (Az*By)
        float newy = z * p.x - x * p.z; //Cy = (Az*Bx) – (Ax*Bz)
        float newz = x * p.y - y * p.x; //Cz = (Ax*By) – (Ay*Bx)
        Points newp = new Points(newx, newy, newz);
        // The result has unit length unless the inputs are parallel or zero, which leaves (0,0,0).
        newp.Normalize();
        return (newp);
    }

    void Print() {
        System.out.println("(" + x + "," + y + "," + z + ")");
    }

}
