CREATE TABLE TFTaxi (areaName TEXT NOT NULL, location TEXT NOT NULL, code INTEGER NOT NULL);
INSERT INTO TFTaxi (areaName, location, code) VALUES
('Deira', 'Gold Souk', 101),
('Deira', 'Deira City Centre', 102),
('Deira', 'Al Ghurair Centre', 103),
('Bur Dubai', 'BurJuman', 201),
('Bur Dubai', 'Dubai Museum', 202),
('Jumeirah', 'Jumeirah Mosque', 301),
('Jumeirah', 'Mercato Mall', 302),
('Downtown Dubai', 'The Dubai Mall', 401),
('Downtown Dubai', 'Burj Khalifa', 402),
('Dubai Marina', 'Marina Mall', 501),
('Dubai Marina', 'JBR The Walk', 502);
